/*
 * Holds two boxed Long counts, which stay null until set; Lombok's @Data generates the accessors.
 */
package com.valdanix.xihu.ed.api.dto.response;

import lombok.Data;

/**
 * <p>
 * 时间范围统计
 */
@Data
public class TimeRangeStatisticDTO {
    private Long uploadNum;
    private Long completeNum;
}
