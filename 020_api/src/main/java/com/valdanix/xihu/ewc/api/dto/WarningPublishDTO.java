package com.valdanix.xihu.ewc.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class WarningPublishDTO implements Serializable {

    /**
     * Changing this UID makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private Long id;

    /**
     * 预警设置id - 预警规则设置Id(预警记录规则Id/预警计划设置Id)
     */
    private Long entityId;

    /**
     * 实体类型 - 预警组件 (1:告警规则配置 2000:预警计划配置)
     */
    private Integer entityType;

    /**
     * 发布类型 - 预警组件类型 (1:微信 2:短信 4:邮箱)
     */
    private Integer warningType;

    /**
     * 调用类型 - 发布类型(逗号分割 1:手动调度 2:自动调度)
     */
    private String publishTypes;

    /**
     * 接收人 - 接收人员Id(逗号分割)
     */
    private String receiveStaffIds;

    /**
     * 是否启用 - 0:未启用 1:启用
     */
    private Integer isOpen;

    /**
     * 告警等级 - 1:三级 2:二级 3:一级
     */
    private Integer msgLevel;
}
