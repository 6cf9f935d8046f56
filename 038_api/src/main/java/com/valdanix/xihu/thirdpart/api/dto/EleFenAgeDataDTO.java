/*
 * One age-group row of electronic fence statistics: the group as an integer code and the number of
 * people in it.
 */
package com.valdanix.xihu.thirdpart.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 电子围栏 年龄统计
 */
@Data
public class EleFenAgeDataDTO {

    @ApiModelProperty("年龄段")
    private Integer type;
    @ApiModelProperty("人数")
    private Long num;
}
