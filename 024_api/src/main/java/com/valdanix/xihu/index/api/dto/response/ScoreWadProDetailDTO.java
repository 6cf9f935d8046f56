/*
 * Holds one per-river row of a water-related project score: the river's id and name, its counts of
 * water-cutoff and non-cutoff cofferdams, and the id of the score record it belongs to.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * @Description 涉水工程得分详情DTO
 */
@ApiModel("涉水工程得分详情DTO")
@Data
public class ScoreWadProDetailDTO {

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("河道id")
    private Long riverId;

    @ApiModelProperty("河道名称")
    private String riverName;

    @ApiModelProperty("断水围堰个数")
    private Long watBreakCofferdamNum;

    @ApiModelProperty("非断水围堰个数")
    private Long unWatBreakCofferdamNum;

    /**
     * Matches ScoreWadProDTO.id, which groups these rows under their parent score.
     */
    @ApiModelProperty("涉水工程得分id")
    private Long scoreWadProId;

    @ApiModelProperty("采集时间")
    private LocalDateTime stcTime;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

}
