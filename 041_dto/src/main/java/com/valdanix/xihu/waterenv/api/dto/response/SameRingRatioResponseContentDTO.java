/*
 * One timestamped numeric point of a year-on-year or month-on-month comparison series.
 */
package com.valdanix.xihu.waterenv.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 同比环比 时间点数据
 */
@Data
public class SameRingRatioResponseContentDTO {
    private LocalDateTime time;
    private Double value;
}
