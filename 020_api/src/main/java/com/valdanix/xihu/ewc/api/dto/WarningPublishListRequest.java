/*
 * Holds filter values for listing warning publish settings; Lombok's @Data generates accessors,
 * and any field left unset stays null.
 */
package com.valdanix.xihu.ewc.api.dto;

import java.util.List;

import lombok.Data;

@Data
public class WarningPublishListRequest {

    /**
     * 实体id(此处建议填写规则id)
     */
    private Long entityId;
    /**
     * Takes several entity ids at once, beside the single entityId above.
     */
    private List<Long> entityIds;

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
