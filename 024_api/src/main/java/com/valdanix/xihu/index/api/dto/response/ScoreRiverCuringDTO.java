/*
 * Response data object carrying a river-curing score record: counts of untreated rivers, scores
 * and score shares for each of patrol, case reports, self-inspection and special curing
 * submissions, plus a total score and collection and creation timestamps.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for all fields, so the class
 * needs no handwritten methods.
 */
@Data
public class ScoreRiverCuringDTO {

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("河道总数")
    private Long riverNum;

    @ApiModelProperty("巡查得分")
    private Double patrolScore;

    @ApiModelProperty("巡查得分占比")
    private Double patrolScorePer;

    @ApiModelProperty("未巡查河道")
    private Long patrolUntreatedRiverNum;

    @ApiModelProperty("案件抄告未处理河道数量")
    private Long caseUntreatedRiverNum;

    @ApiModelProperty("案件抄告得分")
    private Double caseScore;

    @ApiModelProperty("案件抄告得分")
    private Double caseScorePer;

    @ApiModelProperty("自查自纠未上报河道数量")
    private Long selfEventUntreatedRiverNum;

    @ApiModelProperty("自查自纠得分")
    private Double selfEventScore;

    @ApiModelProperty("自查自纠得分占比")
    private Double selfEventScorePer;


    @ApiModelProperty("专项养护报送未报送河道")
    private Long curingUntreatedRiverNum;

    @ApiModelProperty("专项养护报送得分")
    private Double curingScore;

    @ApiModelProperty("专项养护报送得分占比")
    private Double curingScorePer;

    /**
     * Held as its own value; nothing in this class derives it from the category scores.
     */
    @ApiModelProperty("总得分")
    private Double scoreTotal;

    @ApiModelProperty("采集时间")
    private LocalDateTime stcTime;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;


}
