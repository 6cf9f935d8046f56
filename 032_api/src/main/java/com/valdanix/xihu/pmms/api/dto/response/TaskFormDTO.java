package com.valdanix.xihu.pmms.api.dto.response;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 任务表单信息DTO
 * @ClassName TaskFormDTO.java
 */
@Data
public class TaskFormDTO {
    /**
     * 主键ID
     */
    private Long id;

    /**
     * 表单展示名称
     */
    @NotNull(message = "表单展示名称不能为空！")
    private String formShowName;

    /**
     * 表单类别ID
     */
    private Integer formCategory;

    /**
     * 表单ID
     */
    private Long formId;

    /**
     * 表单功能：0流程表单、1共性表单
     */
    private Integer formFunction;

    /**
     * 是否本地上传:0否、1是
     */
    private Integer needUpload;

    /**
     * 表单编码
     */
    private String formCode;

    /**
     * 表单填写状态：0待填写、1已填报
     */
    private Integer formStatus;

    /**
     * 任务ID
     */
    private Long taskId;

    /**
     * 流程实例ID
     */
    private Long processId;

}
