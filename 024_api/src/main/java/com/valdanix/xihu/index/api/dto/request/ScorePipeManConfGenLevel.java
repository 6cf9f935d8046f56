/*
 * Holds water-level scoring settings, namely a normal level plus total-day and fine-day counts,
 * none of them validated, so any of them may be null.
 */
package com.valdanix.xihu.index.api.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 水位得分配置
 *
 */
@Data
public class ScorePipeManConfGenLevel {

    @ApiModelProperty("常水位")
    private Double normalLevel;

    /**
     * 总天数
     */
    @ApiModelProperty("总天数")
    private Long totalDays;

    /**
     * 晴天数
     */
    @ApiModelProperty("晴天数")
    private Long fineDays;
}
