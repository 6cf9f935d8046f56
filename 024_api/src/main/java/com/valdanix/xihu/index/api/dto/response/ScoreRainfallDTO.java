/*
 * Response DTO that sums up one rainfall scoring run: when it was monitored, how many points it
 * counted, the forecast and the total score.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
public class ScoreRainfallDTO {

    private Long id;

    @ApiModelProperty("监测时间")
    private LocalDateTime monitorTime;

    @ApiModelProperty("监测总数")
    private Long monitorTotal;

    @ApiModelProperty("预报雨量")
    private Double forcast;

    @ApiModelProperty("总分")
    private Double scoreTotal;

    /**
     * Clients must read this integer as the coded trend; the Integer wrapper stays null until it
     * is set.
     */
    @ApiModelProperty("得分趋势 -1下降 0不变 1上升")
    private Integer scoreTrend;
}
