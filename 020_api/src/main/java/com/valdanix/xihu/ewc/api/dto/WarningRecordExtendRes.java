/*
 * Lombok @Data holder for one extension row of a warning record, tying a warning info and a record
 * to a monitored object and one parameter's real-time value and trend. @Null makes bean validation
 * reject any instance with an id, and @TableField binds paramCode and paramName to the PARAM_CODE
 * and PARAM_NAME columns.
 */
package com.valdanix.xihu.ewc.api.dto;

import com.baomidou.mybatisplus.annotation.TableField;

import javax.validation.constraints.Null;

import lombok.Data;

/**
 * @Description 预警记录拓展dto
 */
@Data
public class WarningRecordExtendRes {

    /**
     * id
     */
    @Null
    private Long id;

    /**
     * 预警信息ID
     */
    private Long infoId;

    /**
     * 对象ID
     */
    private Long entityId;

    /**
     * Unannotated, so nothing here fills it from entityId; callers set it.
     */
    private String entityName;

    /**
     * 对象类型（1河湖，2水库，3水闸，4泵站）
     */
    private Integer entityType;

    /**
     * Text beside entityType; no code here keeps the two consistent.
     */
    private String entityTypeName;

    /**
     * 参数代码
     */
    @TableField(value = "PARAM_CODE")
    private String paramCode;

    /**
     * 参数名称
     */
    @TableField(value = "PARAM_NAME")
    private String paramName;

    /**
     * 实时值
     */
    private Double realValue;

    /**
     * 实时值趋势（1上升，0平稳，-1下降）
     */
    private Integer realValueTrend;

    /**
     * Set independently of infoId; nothing here links the two.
     */
    private Long recordId;

}
