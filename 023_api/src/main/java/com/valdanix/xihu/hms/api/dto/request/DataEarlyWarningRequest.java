/*
 * Holds one station's threshold values; only hydId carries a constraint, so each threshold may
 * arrive null.
 */
package com.valdanix.xihu.hms.api.dto.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
* <p>
* 几种指标阈值
* </p>
*
*/
@Data
public class DataEarlyWarningRequest  {

    private Long id;

    @NotNull(message = "水文站id不能为空～")
    private Long hydId;

    private Integer hydType;

    private Double securityThreshold;

    private Double warningThreshold;

    private Double dangerThreshold;

    private Double fiftyThreshold;

    private Double sixtyThreshold;

    private Double eightyThreshold;

    /**
     * Nothing here checks that the upper bound exceeds the lower.
     */
    private Double warningUpper;

    private Double warningLower;

}
