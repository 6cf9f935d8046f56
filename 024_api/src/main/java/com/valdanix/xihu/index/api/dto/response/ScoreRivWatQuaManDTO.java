/*
 * Holds one manual water-quality score record for a river section as an API response. Lombok
 * generates its accessors, equals, hashCode and toString, and Swagger annotations describe each
 * field.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * @Description :  河道人工水质得分dto
 */
@ApiModel("河道人工水质得分dto")
@Data
public class ScoreRivWatQuaManDTO {
    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("河道ID")
    private Long riverId;

    @ApiModelProperty("河道名称")
    private String riverName;

    @ApiModelProperty("断面id")
    private Long fractureSurfaceId;

    @ApiModelProperty("断面名称")
    private String fractureSurfaceName;

    /**
     * Numeric code whose display text is held separately in synthesizeDecide; this class does not
     * keep the two in step.
     */
    @ApiModelProperty("判定值")
    private Integer synthesizeDecideVal;

    @ApiModelProperty("判定值名称")
    private String synthesizeDecide;

    @ApiModelProperty("人工得分")
    private Double score;

    @ApiModelProperty("河道水质控制级别名称")
    private String rivWatQuaConLevel;

    /**
     * Numeric counterpart of rivWatQuaConLevel, also set independently.
     */
    @ApiModelProperty("河道水质控制级别")
    private Integer rivWatQuaConLevelVal;

    @ApiModelProperty("采集时间")
    private LocalDateTime stcTime;

    @ApiModelProperty("数据时间")
    private LocalDateTime dataTime;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

}
