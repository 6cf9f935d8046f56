/*
 * Carries one population-distribution snapshot for a fence area as six boxed counts. A count the
 * source leaves out stays null rather than zero, so any sum over these fields must check each one
 * for null first.
 */
package com.valdanix.xihu.thirdpart.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 电子围栏 人口分布：前三项取自 getXinChanLive，后三项取自 getXinChanFlow
 */
@Data
public class EleFenDisDataDTO {

    @ApiModelProperty("总人数")
    private Long totalNum;
    @ApiModelProperty("常住人数")
    private Long liveNum;
    @ApiModelProperty("流动人数")
    private Long flowNum;
    @ApiModelProperty("进入人数")
    private Long inNum;
    @ApiModelProperty("离开人数")
    private Long outNum;
    @ApiModelProperty("留存人数")
    private Long lastNum;
}
