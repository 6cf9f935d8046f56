/*
 * Describes one abnormal indicator reading for a warning record: code, name, real-time value and
 * trend, tied to its record through recordId.
 */
package com.valdanix.xihu.ewc.api.dto;

import lombok.Data;

@Data
public class WarningRecordExtendDTO {

    /**
     * id
     */
    private Long id;

    /**
     * 异常指标编码
     */
    private String paramCode;

    /**
     * 异常指标名称
     */
    private String paramName;

    /**
     * 实时值
     */
    private Double realValue;

    /**
     * 实时值趋势
     */
    private Integer realValueTrend;

    /**
     * 告警记录Id-关联t_warning_record数据
     */
    private Long recordId;
}
