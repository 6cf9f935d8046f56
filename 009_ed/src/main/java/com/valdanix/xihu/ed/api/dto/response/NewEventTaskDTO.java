/*
 * A response object that carries one workflow task's identifiers, its process definition and
 * instance, timing, assignee with organisation and department, and a map of variables; it holds
 * data only and performs no checks.
 */
package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;
import java.util.Map;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so a new
 * field changes equality and logging output.
 */
@Data
public class NewEventTaskDTO {
    private String taskId;
    private String executionId;
    /**
     * 流程定义ID
     */
    private String processDefineId;
    /**
     * 流程实例ID
     */
    private String processInstanceId;
    /**
     * 任务名称
     */
    private String taskName;
    private String activityId;
    private String formKey;
    /**
     * Boxed types here and below let an unset value stay null instead of defaulting to zero.
     */
    private Integer priority;
    /**
     * 任务开始时间
     */
    private LocalDateTime startTime;
    /**
     * 任务结束时间
     */
    private LocalDateTime endTime;
    /**
     * 任务持续时长
     */
    private Long duration;
    /**
     * 任务截止时间
     */
    private LocalDateTime dueTime;
    /**
     * 任务签收时间
     */
    private LocalDateTime claimTime;
    /**
     * 办 理人 id
     */
    private Long assigneeId;
    /**
     * 办 理人 name
     */
    private String assigneeName;
    /**
     * 办理人机构id
     */
    private Long assigneeOrgId;
    /**
     * 办理人机构name
     */
    private String assigneeOrgName;
    /**
     * 办件人部门id
     */
    private Long assigneeDepId;
    /**
     * 办理人部门name
     */
    private String assigneeDepName;
    /**
     * 组织机构人员名称后台拼接展示前端
     */
    private String assigneeInfoShow;
    /**
     * 走时状态
     */
    private Integer taskTimeState;

    /**
     * Values are typed Object, so readers must cast each entry, and equality compares the map
     * contents.
     */
    private Map<String, Object> taskVariables;

    private Integer actionType;
}
