/*
 * The executing organisation and department of a task, with names beside ids.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 任务执行部门
 */
@Data
public class TaskExecuteDTO {
    private Long orgId;
    private String orgName;
    private Long depId;
    private String depName;
}
