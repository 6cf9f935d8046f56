/*
 * Carries the form settings a client submits for a task, checked by Bean Validation before use.
 * Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.Range;

/**
 * TaskForm相关表单传参
 *
 */
@Data
public class TaskFormRequest {
    @NotNull(message = "表单展示名称不能为空！")
    private String formShowName;
    @NotNull(message = "表单分类不能为空！")
    private Integer formCategory;
    @NotNull(message = "表单id不能为空！")
    private Long formId;
    /**
     * Null passes this check, so the field is optional, but 0 or 5 fails.
     */
    @Range(min = 1, max = 4, message = "表单作用数据格式不正确！")
    private Integer formFunction;
    @NotNull(message = "上报状态不能为空！")
    private Integer needUpload;
}
