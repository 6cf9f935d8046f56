package com.valdanix.xihu.pmms.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 巡检记录表单列表DTO
 *
 */
@Data
public class TaskPatrolFormListDTO {

    /** 表单记录 id */
    private Long id;
    /** 表单/表单组 id */
    private Long formId;
    /** 巡检任务 id */
    private Long taskId;
    /** 表单编码 */
    private String formCode;
    /** 名称 */
    private String formName;
    /** 表单分类 */
    private Integer formCategory;
    /** 表单类型 */
    private Integer formType;
    /** 表单数据 */
    private String formJson;
    /** 表单展示名称 */
    private String formShowName;
    /** 功能 id */
    private Integer formFunction;
    /** 表单状态 */
    private Integer formStatus;
    /** 顺序 */
    private Integer orderField;
    /** 工作流 id */
    private Long processId;
    /** 表单记录列表 */
    private List<TaskPatrolFormRecordListDTO> records;
}
