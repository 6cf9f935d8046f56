/*
 * Carries one river's water quality automatic station score as a response body; Lombok @Data
 * generates accessors, equals, hashCode and toString, and the Swagger annotations only describe
 * fields for the API docs, with no logic here.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 河道水质自动站得分(ScoreRivWatQuaAuto)response
 */
@Data
public class ScoreRivWatQuaAutoDTO {

    @ApiModelProperty(" 主键")
    private Long id;

    @ApiModelProperty("河道ID")
    private Long riverId;

    @ApiModelProperty("关联设备数量")
    private Integer facilityNum;

    /**
     * Integer code whose display text travels separately in synthesizeDecide; nothing in this
     * class keeps the two in step.
     */
    @ApiModelProperty(" 判定值")
    private Integer synthesizeDecideVal;

    @ApiModelProperty("判定值名称")
    private String synthesizeDecide;

    @ApiModelProperty("人工得分")
    private Double score;

    @ApiModelProperty("加分")
    private Double scorePlus;

    @ApiModelProperty("减分")
    private Double scoreMinus;

    @ApiModelProperty("河道水质控制级别")
    private Integer rivWatQuaConLevel;

    @ApiModelProperty("采集时间")
    private LocalDateTime stcTime;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("河道水质控制级别名称")
    private String rivWatQuaConLevelName;

    @ApiModelProperty("河道名称")
    private String name;
}
