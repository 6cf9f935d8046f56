/*
 * Holds a combined water-quality score that splits a manual-factor part from a
 * water-station-factor part for an API response, with Lombok @Data supplying accessors.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 *
 * 功能: 返回类接收的水质数据
 */
@Data
public class ScoreWatQuaDTO {
    @ApiModelProperty(value = "主键")
    private Long id;
    @ApiModelProperty(value = "河道总数")
    private Long riverNum;
    @ApiModelProperty(value = "人工因子得分")
    private Double manualScore;
    @ApiModelProperty(value = "人工因子得分占比")
    private Double manualScorePer;
    @ApiModelProperty(value = "水质站因子得分")
    private Double autoScore;
    @ApiModelProperty(value = "水质站因子得分占比")
    private Double autoScorePer;
    /**
     * Stored as given; this class does not compute it from the two part scores or their shares.
     */
    @ApiModelProperty(value = " 总得分")
    private Double scoreTotal;
    @ApiModelProperty(value = "采集时间")
    private LocalDateTime stcTime;
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;
}
