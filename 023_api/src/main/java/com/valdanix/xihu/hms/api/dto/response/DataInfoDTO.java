/*
 * Plain data holder for one time-stamped chart point; Lombok generates its accessors, equals and
 * hashCode.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 折线图上的一个点：时间与数值，无数据时数值为空
 */
@Data
public class DataInfoDTO {

    private LocalDateTime time;

    private Double value;
}
