/*
 * One point of a single-factor trend: timestamp, integer factor type and numeric value.
 */
package com.valdanix.xihu.waterenv.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 单因子趋势 时间点数据
 */
@Data
public class SingleFactorTrendContentDTO {
    private LocalDateTime time;
    private Integer factorType;
    private Double value;
}
