package com.valdanix.xihu.ed.api.dto;

import lombok.Data;

/**
 * 部门下派内容: who gets the task and its time limit.
 */
@Data
public class DepartmentDistributeContentDTO {
    private Long depId;
    private Long orgId;
    private Long staffId;
    /**
     * 任务处理时限
     */
    private Long during;
    /**
     * 下派说明
     */
    private String content;
}
