/*
 * Carries one water-related project score for an API response: the river count, the numbers of
 * water-cutoff and non-cutoff cofferdams with a deduction value for each kind, the total score,
 * collection and creation times, and a page of per-river details.
 */
package com.valdanix.xihu.index.api.dto.response;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * @Description 涉水工程得分DTO
 */
@ApiModel("涉水工程得分DTO")
@Data
public class ScoreWadProDTO {

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("河道总数")
    private Long riverNum;

    @ApiModelProperty("断水围堰个数")
    private Long watBreakCofferdamNum;

    /**
     * This is a per-cofferdam value, and this class does no arithmetic with it.
     */
    @ApiModelProperty("每个断水围堰扣分分值")
    private Double watBreakCofferdamDeduct;

    @ApiModelProperty("非断水围堰个数")
    private Long unWatBreakCofferdamNum;

    @ApiModelProperty("每个非断水围堰扣分分值")
    private Double unWatBreakCofferdamDeduct;

    @ApiModelProperty("涉水工程总分")
    private Double scoreTotal;

    @ApiModelProperty("采集时间")
    private LocalDateTime stcTime;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    /**
     * Each detail row's scoreWadProId refers back to this record's id.
     */
    @ApiModelProperty("详情信息")
    private Page<ScoreWadProDetailDTO> details;

}
