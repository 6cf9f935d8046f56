/*
 * Response object for one maintenance unit's patrol mileage, planned against completed, with the
 * coverage rate given both as display text and as a number.
 */
package com.valdanix.xihu.basicinfo.dto.response.urbanBrain;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
public class CuringInfoDTO {
    /**
     * 养护单位名称
     */
    private String curingOrgName;
    /**
     * 巡查总公里数
     */
    private Double patrolMileageTotal;
    /**
     * 实际巡查公里数
     */
    private Double patrolMileageCompleted;
    /**
     * 巡查覆盖率 例 "80.0%"
     */
    private String ratio;
    /**
     * 巡查覆盖率 例 80.0
     */
    private Double ratioValue;
}
