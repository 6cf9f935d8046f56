/*
 * Lombok holder for one task: its ids, name, assignee, the definition and instance it belongs to,
 * and when it was created.
 */
package com.valdanix.xihu.ed.api.rpc.dto;

import java.util.Date;

import lombok.Data;

/**
 * One task of a process instance.
 */
@Data
public class TaskResponse {
    private String id;
    private String name;
    private String assignee;
    private String taskDefinitionKey;
    private String processInstanceId;
    private String processDefinitionId;
    private Date createTime;
}
