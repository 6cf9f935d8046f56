/*
 * Holds one row of a paged patrol-inspection form listing as a Lombok @Data bean, so getters,
 * setters, equals, hashCode and toString are generated over every field. Several coded values
 * travel with a readable counterpart, such as formCategory with formCategoryName, creatorId with
 * creatorName and curingOrgId with curingOrgName, so a client can show a row without a second
 * lookup.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 描述：巡河巡查管理分页结果DTO
 */
@Data
public class ReportFormPageDTO {

    private Long id;

    /**
     * 任务Id
     */
    private Long taskId;

    /**
     * 任务名称
     */
    private String taskName;

    /**
     * 表单编码
     */
    private String formCode;

    /**
     * 表单名称
     */
    private String formName;

    /**
     * 表单分类
     */
    private Integer formCategory;

    /**
     * 表单分类名称
     */
    private String formCategoryName;

    /**
     * 表单类型
     */
    private Integer formType;

    /**
     * 表单类型名称
     */
    private String formTypeName;


    /**
     * 表单JSON
     */
    private String formJson;

    /**
     * 表单创建人
     */
    private Long creatorId;

    /**
     * 表单创建人名称
     */
    private String creatorName;

    /**
     * 表单状态
     */
    private Integer status;

    /**
     * 表单显示名称
     */
    private String formShowName;

    /**
     * 是否提交
     */
    private Integer isSubmit;

    /**
     * 养护组织id
     */
    private Long curingOrgId;

    /**
     * 养护组织名称
     */
    private String curingOrgName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 关联巡河ID
     */
    private Long patrolRecordId;

    /**
     * 非全网部件id
     */
    private Long notGlobalEntityId;

    /**
     * Display name paired with notGlobalEntityId, following the same id-plus-name pattern as the
     * creator and curing organisation fields.
     */
    private String notGlobalEntityName;

    /**
     * 经纬度信息
     */
    private LngLatValueDTO lngLatValueList;

    /**
     * Kept as a plain String, like formJson, so any parsing is left to the consumer.
     */
    private String fieldValue;

    /**
     * 记录结果
     */
    private Integer recordResult;
}
