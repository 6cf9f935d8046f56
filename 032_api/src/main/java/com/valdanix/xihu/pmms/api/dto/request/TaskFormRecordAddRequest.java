/*
 * Request body for adding a task form record, with optional form metadata, the form JSON and a
 * variables map. Bean Validation checks only formId, taskId and isSubmit, and only for null.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import javax.validation.constraints.NotNull;

import java.util.Map;

import lombok.Data;

/**
 * @description 任务-表单填写记录新增dto
 */
@Data
public class TaskFormRecordAddRequest {

    @NotNull(message = "表单id不能为空")
    private Long formId;

    @NotNull(message = "任务id不能为空")
    private Long taskId;

    private Long patrolRecordId;

    private String formCode;

    private String formName;

    private Integer formCategory;

    private String formCategoryName;

    private Integer formType;

    private String formTypeName;

    private String formJson;

    private String formShowName;

    private Integer formFunction;

    /**
     * Values are untyped Objects, so nothing here checks their types.
     */
    private Map<String, Object> variables;

    @NotNull(message = "是否提交不能为空")
    private Integer isSubmit;
}
