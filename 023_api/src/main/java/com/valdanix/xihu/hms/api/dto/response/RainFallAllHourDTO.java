/*
 * Returns one hourly rainfall statistic: its id, the average value and the time it covers.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * @Description 雨量小时数据返回
 */
@Data
public class RainFallAllHourDTO {


    private Long id;

    /**
     * 平均值
     */
    private Double avgValue;

    /**
     * 统计时间
     */
    private LocalDateTime stcTime;
}
