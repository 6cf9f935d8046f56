/*
 * Carries station counts: water gates and pumps, each with a separate count of automatic ones.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import lombok.Data;

@Data
public class StationCountInfoDTO {

    //闸口
    private Integer waterGateNum;

    //闸口(自动)
    private Integer autoWaterGateNum;

    //泵站
    private Integer pumpNum;

    //泵站(自动)
    private Integer autoPumpNum;
}
