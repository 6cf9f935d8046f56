/*
 * Names the organisation and department that carry out a task, by id.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import lombok.Data;

/**
 * 任务执行部门
 */
@Data
public class TaskExecuteRequest {
    private Long orgId;
    private Long depId;
}
