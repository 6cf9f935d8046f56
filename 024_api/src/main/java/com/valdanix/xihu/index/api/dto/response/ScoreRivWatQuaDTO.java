/*
 * Response body for a river's water quality score, holding a manual and an automatic judgement
 * side by side with a total; as a Lombok @Data class it has no logic, so nothing here derives
 * scoreTotal from the other scores.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 河道水质得分(ScoreRivWatQua)response
 */
@Data
public class ScoreRivWatQuaDTO {

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("河道ID")
    private Long riverId;

    @ApiModelProperty("人工判定值")
    private Integer manualSynthesizeDecideVal;

    @ApiModelProperty("人工判定值名称")
    private String manualSynthesizeDecide;

    @ApiModelProperty("人工得分")
    private Double manualScore;

    @ApiModelProperty("自动判定值")
    private Integer autoSynthesizeDecideVal;

    @ApiModelProperty("自动判定值名称")
    private String autoSynthesizeDecide;

    @ApiModelProperty("水质站得分")
    private Double autoScore;

    /**
     * Only the numeric level is carried; unlike the automatic station DTO, this class has no level
     * name field.
     */
    @ApiModelProperty("河道水质控制级别")
    private Integer riverWatQuaControlLevel;

    @ApiModelProperty("得分")
    private Double scoreTotal;

    @ApiModelProperty("采集时间")
    private LocalDateTime stcTime;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("河道名称")
    private String riverName;
}
