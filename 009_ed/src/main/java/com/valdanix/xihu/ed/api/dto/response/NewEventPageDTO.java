/*
 * Carries one event as a row of a paged event listing. Coded values such as time state, state,
 * source and category sit beside their display names, together with workflow process and current
 * task details, creator organisation, department and person, times, place, picture and
 * coordinates. The class holds no logic: whatever builds the response fills each field. Paired
 * fields such as state and stateName are set separately, and nothing in this class keeps them in
 * step.
 */
package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class NewEventPageDTO {

    /**
     * 事件id
     */
    private Long objectid;
    /**
     * 事件时效性
     */
    private Integer timeState;
    /**
     * 事件时效性名称
     */
    private String timeStateName;

    /**
     * 事件code
     */
    private String code;

    /**
     * 事件名称
     */
    private String name;
    /**
     * 事件状态
     */
    private Integer state;
    /**
     * 事件状态名称
     */
    private String stateName;

    /**
     * 流程id
     */
    private Long processId;
    /**
     * 流程名称
     */
    private String processName;
    /**
     * 流程实例id
     */
    private String processInstanceId;
    /**
     * 事件上报层级
     */
    private Integer levelSize;

    /**
     * 事件来源
     */
    private Integer source;

    /**
     * source的中文解释
     */
    private String sourceName;

    /**
     * 事件类型展示文本
     */
    private String categoryShow;

    /**
     * 事件一级类型
     */
    private Integer category;
    /**
     * 事件二级类型
     */
    private Long smallCategory;

    /**
     * 事件二级类型的中文解释
     */
    private String smallCategoryName;
    /**
     * 事件对象类型id
     */
    private Long entityTypeId;
    /**
     * 事件对象类型名称
     */
    private String entityTypeName;
    /**
     * 事件对象id
     */
    private Long entityId;
    /**
     * 事件对象名称
     */
    private String entityName;
    /**
     * 创建人机构id
     */
    private Long creatorOrgId;
    /**
     * 创建人机构名称
     */
    private String creatorOrgName;
    /**
     * 创建人部门id
     */
    private Long creatorDepId;
    /**
     * 创建人部门名称
     */
    private String creatorDepName;
    /**
     * 创建人id
     */
    private Long creatorId;
    /**
     * 创建人名称
     */
    private String creatorName;
    /**
     * 创建时间
     */
    private LocalDateTime createTime;
    /**
     * 发现时间
     */
    private LocalDateTime happenTime;
    /**
     * 发现地点
     */
    private String happenAddress;
    /**
     * 事件描述
     */
    private String description;
    /**
     * 当前任务名称
     */
    private String currentTaskName;
    /**
     * 当前任务id
     */
    private String currentTaskId;
    /**
     * 当前任务key
     */
    private String currentTaskDefinitionKey;
    /**
     * 当前任务到期时间
     */
    private LocalDateTime currentTaskDueTime;
    /**
     * 是否逾期
     */
    private Integer isOverdue;
    /**
     * 图片
     */
    private FileDTO pic;
    /**
     * 是否推送区级
     */
    private Integer isPushDistrict;

    /**
     * 回退信息
     */
    private String feedback;

    /**
     * 位置坐标
     */
    private String coordinate;

    /**
     * 业务id
     */
    private Long businessId;

}
