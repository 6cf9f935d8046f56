/*
 * Carries the male and female headcounts for a fence area; either one is null when the source
 * leaves it out.
 */
package com.valdanix.xihu.thirdpart.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 电子围栏 性别统计
 */
@Data
public class EleFenGendarDataDTO {

    @ApiModelProperty("男性人数")
    private Long maleNum;
    @ApiModelProperty("女性人数")
    private Long femaleNum;
}
