/*
 * Holds one workflow task's data for an event chart response. It covers task, execution, process
 * definition and instance identifiers, the task name, activity id, form key and priority, and
 * start and end times. It also has assignee id and name, org and dep ids and names, a display
 * string, integer time-state and action-type codes, and a map of task variables.
 */
package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;
import java.util.Map;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so equality
 * compares the taskVariables map by content.
 */
@Data
public class NewEventChartDTO {
    /**
     * 任务ID
     */
    private String taskId;

    /**
     * execution id
     */
    private String executionId;

    /**
     * 流程定义ID
     */
    private String processDefineId;

    /**
     * 流程ID
     */
    private String processInstanceId;

    /**
     * 任务名称
     */
    private String taskName;

    /**
     * active id
     */
    private String activityId;

    /**
     * 审批节点key
     */
    private String formKey;

    /**
     * 任务优先级
     */
    private String priority;

    /**
     * 任务开始时间
     */
    private LocalDateTime startTime;

    /**
     * 任务结束时间
     */
    private LocalDateTime endTime;

    /**
     * 审批人ID
     */
    private Long assigneeId;

    /**
     * 审批人名称
     */
    private String assigneeName;

    /**
     * 审批部门ID
     */
    private Long assigneeOrgId;

    /**
     * 审批部门名称
     */
    private String assigneeOrgName;

    /**
     * 审批单位ID
     */
    private Long assigneeDepId;

    /**
     * 审批单位名称
     */
    private String assigneeDepName;

    /**
     * 审批人
     */
    private String assigneeInfoShow;

    /**
     * 任务时间状态
     */
    private Integer taskTimeState;

    /**
     * 任务参数
     */
    private Map<String, Object> taskVariables;

    /**
     * 操作类型
     */
    private Integer actionType;
}
