package com.valdanix.xihu.basicinfo.dto.response.process;

import lombok.Data;

/**
 * 人工任务环节
 */
@Data
public class ProcessUserTaskActivityDTO {
    /** 流程id */
    private Long processId;
    /** 流程定义id */
    private String processDefineId;
    /** 环节id */
    private String activityId;
    /** 环节名称 */
    private String activityName;
    /** 表单key */
    private String formKey;
    /** 顺序 */
    private Integer order;
}
