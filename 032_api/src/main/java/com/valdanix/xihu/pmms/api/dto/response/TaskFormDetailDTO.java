package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 任务巡检表单/表单组 DTO
 *
 */
@Data
public class TaskFormDetailDTO {

    /** 巡检任务表单 id */
    private Long id;
    /** 巡检任务 id */
    private Long taskId;
    /** 表单/表单组 id */
    private Long formId;
    /** 表单展示名称 */
    private String formShowName;
    /** 表单功能 id */
    private Integer formFunction;
    /** 表单编码 */
    private String formCode;
    /** 表单名称 */
    private String formName;
    /** 表单分类 id */
    private Integer formCategory;
    /** 表单分类 名称 */
    private String formCategoryName;
    /** 表单类型 id */
    private Integer formType;
    /** 表单类型 名称 */
    private String formTypeName;
    /** 表单数据 */
    private String formJson;
    /** 表单状态 */
    private Integer formStatus;

}
