/*
 * Lombok holder for a task id, a user id, a message and a free-form variables map.
 */
package com.valdanix.xihu.ed.api.rpc.dto;

import java.util.Map;

import lombok.Data;

/**
 * Claims or completes a task.
 */
@Data
public class TaskRequest {
    private String taskId;
    private String userId;
    private String message;
    private Map<String, Object> variables;
}
