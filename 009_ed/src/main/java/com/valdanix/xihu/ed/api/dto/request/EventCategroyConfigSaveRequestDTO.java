/*
 * Mutable request body for saving an event category config: a name, main type, source, five time
 * limits each paired with a unit field, a notify flag and a linked event category, with Lombok
 * generating accessors, equals/hashCode and toString from all fields.
 */
package com.valdanix.xihu.ed.api.dto.request;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class EventCategroyConfigSaveRequestDTO {
    private Long id;
    /**
     * 计划名称
     */
    private String name;

    /**
     * 主类型 0:事件类型,1:流程类型
     */
    private Integer mainType;

    /**
     * 来源
     */
    private Integer source;

    /**
     * 分派时限
     */
    private Double distributeDuring;

    /**
     * 确认延期时限
     */
    private Double confirmDuring;
    /**
     * 完结延期时限
     */
    private Double finishDuring;
    /**
     * 办理时限
     */
    private Double handleDuring;

    /**
     * 研判时限
     */
    private Double prospectDuring;
    /**
     * 分派时限 1:小时  2:天
     */
    private Integer distributeDuringUnit;

    private Integer confirmDuringUnit;

    private Integer finishDuringUnit;

    private Integer handleDuringUnit;

    private Integer prospectDuringUnit;

    /**
     * 是否通知
     */
    private Integer isNotify;

    /**
     * Set independently of eventCategoryName, since nothing in this class keeps the two
     * consistent.
     */
    private Integer eventCategory;

    private String eventCategoryName;
}
