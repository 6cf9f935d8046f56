/*
 * One LocalDateTime paired with a Double value.
 */
package com.valdanix.xihu.spsms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 时间与数值，无数据时数值为空
 */
@Data
public class TimeValueDTO {

    private LocalDateTime time;

    private Double value;
}
