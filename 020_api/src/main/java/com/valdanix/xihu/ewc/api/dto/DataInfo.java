/*
 * One monitoring point of a warning record: a timestamp and its value.
 */
package com.valdanix.xihu.ewc.api.dto;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 预警记录的一个监测点：时间与实时值
 */
@Data
public class DataInfo {

    private LocalDateTime time;

    private Double value;
}
