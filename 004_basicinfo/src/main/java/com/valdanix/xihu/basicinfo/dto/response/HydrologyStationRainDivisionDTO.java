/*
 * Holds one rain station's rainfall totals alongside the administrative division it belongs to, as
 * a response object.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class HydrologyStationRainDivisionDTO {
    /**
     * 行政区ID
     */
    private Long divisionId;

    /**
     * 行政区名称
     */
    private String divisionName;

    /**
     * 站点ID
     */
    private Long stationId;

    /**
     * 站点名称
     */
    private String stationName;

    /**
     * 累计雨量
     */
    private Double averageNum;

    /**
     * 最大降雨量
     */
    private Double maxNum;
}
