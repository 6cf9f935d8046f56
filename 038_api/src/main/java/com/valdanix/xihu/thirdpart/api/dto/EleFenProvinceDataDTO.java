/*
 * Holds one row of the nationwide origin-province count: a province name and its headcount, both
 * nullable.
 */
package com.valdanix.xihu.thirdpart.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 电子围栏 全国来源省份统计
 */
@Data
public class EleFenProvinceDataDTO {

    @ApiModelProperty("省份")
    private String provinceName;
    @ApiModelProperty("人数")
    private Long num;
}
