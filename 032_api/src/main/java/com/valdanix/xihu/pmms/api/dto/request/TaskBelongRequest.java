package com.valdanix.xihu.pmms.api.dto.request;

import lombok.Data;

/**
 * 任务归集: the organisation the task's results are collected to.
 */
@Data
public class TaskBelongRequest {
    private Long orgId;
    private Long depId;
}
