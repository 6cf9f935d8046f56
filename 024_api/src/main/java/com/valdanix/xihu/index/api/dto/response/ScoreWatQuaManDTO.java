/*
 * Carries one manually entered water quality score result to API clients: river counts, the score,
 * its collection and creation times, and the per-river breakdown. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString, and Swagger reads the annotations to describe
 * each field in the API docs.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 类说明：人工水质得分
 */

@ApiModel(value = "人工水质得分dto数据")
@Data
public class ScoreWatQuaManDTO {

    private Long id;

    @ApiModelProperty(value = " 河道总数")
    private Integer  riverNumTotal;
    @ApiModelProperty(value = "合格的河道数量")
    private Integer riverNumQualified;
    @ApiModelProperty(value = "不合格的河道数量")
    private Integer riverNumUnqualified;
    @ApiModelProperty(value = "得分")
    private Double score;
    @ApiModelProperty(value = "采集时间")
    private LocalDateTime stcTime;
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;
    @ApiModelProperty(value="河道得分数据")
    private List<ScoreRivWatQuaManDTO> riverScores;
}
