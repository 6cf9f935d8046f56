/*
 * Wraps the single live headcount of a fence area; null when unreported.
 */
package com.valdanix.xihu.thirdpart.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 电子围栏 实时人数
 */
@Data
public class EleFenRealDataDTO {

    @ApiModelProperty("实时人数")
    private Long total;
}
