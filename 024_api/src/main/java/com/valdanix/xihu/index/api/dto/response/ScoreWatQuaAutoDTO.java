/*
 * Holds an automatic water-quality tally of river counts and scores for an API response, with
 * Lombok @Data supplying accessors.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 功能: 返回类接收的自动数据
 */
@Data
public class ScoreWatQuaAutoDTO {
    @ApiModelProperty(value = "主键")
    private Long id;
    @ApiModelProperty(value = "河道总数")
    private Integer riverNumTotal;
    /**
     * Nothing in this class checks that qualified plus unqualified equals riverNumTotal, and every
     * wrapper field may be null.
     */
    @ApiModelProperty(value = "合格的河道数量")
    private Integer riverNumQualified;
    @ApiModelProperty(value = "不合格的河道数量")
    private Integer riverNumUnqualified;
    @ApiModelProperty(value = "得分")
    private Double scoreTotal;
    @ApiModelProperty(value = "加分")
    private Double scorePlus;
    @ApiModelProperty(value = "减分")
    private Double scoreMinus;
    @ApiModelProperty(value = "采集时间")
    private LocalDateTime stcTime;
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

}
