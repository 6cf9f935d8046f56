/*
 * Response DTO for one monitoring station's rainfall score within a scoring run, with warning,
 * forecast and actual rainfall next to the score.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
public class ScoreRainfallDetailDTO {

    private Long id;

    /**
     * Groups this row under a rainfall score summary by that record's id.
     */
    @ApiModelProperty("降雨量得分id")
    private Long scoreRainfallId;

    /**
     * Holds the station's numeric id, while stationName carries its display name.
     */
    @ApiModelProperty("监测站点id")
    private Long stationId;

    @ApiModelProperty("监测站点名称")
    private String stationName;

    @ApiModelProperty("预警雨量")
    private Double warnRain;

    @ApiModelProperty("预报雨量")
    private Double forcastRain;

    @ApiModelProperty("实际雨量")
    private Double actualRain;

    @ApiModelProperty("得分")
    private Double score;

    /**
     * Collection time of this station's reading, separate from the summary's monitorTime.
     */
    @ApiModelProperty("采集时间")
    private LocalDateTime stcTime;
}
