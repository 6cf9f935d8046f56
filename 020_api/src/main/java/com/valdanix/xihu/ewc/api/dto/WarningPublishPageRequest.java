/*
 * Holds filter values for a paged query of warning publish settings, extending SearchBase; it
 * takes one publishType, while WarningPublishDTO stores publishTypes comma-separated.
 */
package com.valdanix.xihu.ewc.api.dto;

import com.valdanix.xihu.ewc.api.SearchBase;

import lombok.Data;

@Data
public class WarningPublishPageRequest extends SearchBase {

    /**
     * 实体id(此处建议填写规则id)
     */
    private Long entityId;

    /**
     * 实体类型
     */
    private Integer entityType;

    /**
     * 预警组件类型
     */
    private Integer warningType;

    /**
     * 调用类型 1:手动 2:自动
     */
    private Integer publishType;

    /**
     * 是否启用
     */
    private Integer isOpen;

    /**
     * 告警等级
     */
    private Integer msgLevel;
}
