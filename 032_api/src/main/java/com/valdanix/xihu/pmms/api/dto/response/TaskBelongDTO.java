/*
 * The organisation and department a task is collected to, with names beside ids.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 任务归集
 */
@Data
public class TaskBelongDTO {
    private Long orgId;
    private String orgName;
    private Long depId;
    private String depName;
}
