/*
 * Groups warning counts by kind: rainfall, water level, flux, video and water quality.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class WarningInfoDTO {
    private Integer rainFallWarningNum;

    private Integer waterLevelWarningNum;

    private Integer fluxWarningNum;

    private Integer videoWarningNum;

    private Integer waterQualityWarningNum;

    /**
     * This total is set separately; nothing here sums the other counts into it.
     */
    private Integer totalWarningNum;
}
