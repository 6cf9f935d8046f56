package com.valdanix.xihu.basicinfo.dto.manhole;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * @Description 每小时井盖数据平均对象
 */
@Data
public class ManHoleHourDTO {
    /**
     * ID
     */
    private Long id;
    /**
     * 井盖ID
     */
    private Long manHoleId;

    /**
     * 井盖编号
     */
    private String manHoleCode;
    /**
     * 液位平均值
     */
    private Double avgValue;
    /**
     * device编号
     */
    private String manHoleImei;

    /**
     * 时间切片（1h，2h等
     */
    private LocalDateTime stcTime;
}
