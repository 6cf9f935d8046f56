/*
 * Two Double values that start at zero instead of null.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

@Data
public class WaterDisNumAndRunTimeDTO {

    private Double runningTime = 0d;


    private Double waterDisNum = 0d;


}
