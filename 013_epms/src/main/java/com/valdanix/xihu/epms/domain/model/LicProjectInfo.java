/*
 * Holds one licensing project record as a mutable bean, with Lombok's @Data generating accessors,
 * equals, hashCode and toString from every field. The validation annotations mark which fields
 * must be filled in, but they are checked only when a Bean Validation validator runs on an
 * instance. @NotEmpty rejects null or empty strings, while @NotNull rejects only null. Checklist
 * and project status use enum types, while the other status fields are plain integers or strings.
 */
package com.valdanix.xihu.epms.domain.model;

import com.valdanix.xihu.epms.enums.ChecklistStatusEnum;
import com.valdanix.xihu.epms.enums.ProjectStatusEnum;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 行政许可项目信息领域模型
 */
@Data
public class LicProjectInfo {


    /**
     * Has no constraint, so a record without an id still passes validation, for example before it
     * is first saved.
     */
    private Long id;

    /**
     * 关联河道id
     */
    private String riverIds;

    /**
     * 项目编号
     */
    @NotEmpty(message = "项目编号必填！")
    private String code;

    /**
     * 项目名称
     */
    @NotEmpty(message = "项目名称必填！")
    private String name;

    /**
     * 项目性质
     */
    @NotNull(message = "项目性质必填")
    private Integer nature;

    /**
     * 管理责任单位
     */
    private Long manageOrg;

    /**
     * 许可状态
     */
    private Integer licenceStatus;

    /**
     * 受理时间
     */
    @NotNull(message = "受理时间不能为空！")
    private LocalDateTime applicationTime;

    /**
     * 办结时间
     */
    @NotNull(message = "规定办结时间不能为空！")
    private LocalDateTime completeTime;

    /**
     * 审批编号
     */
    private String licenceCode;

    /**
     * 行政相对人
     */
    @NotEmpty(message = "行政相对人不能为空！")
    private String counterpart;

    /**
     * 水体名称/所属河段
     */
    private String riverSection;

    /**
     * 许可摘要
     */
    @NotEmpty(message = "许可摘要不能为空！")
    private String licenseSummary;

    /**
     * 具体地点
     */
    @NotEmpty(message = "具体地点不能为空！")
    private String location;

    /**
     * 经纬度
     */
    private String lonLat;

    /**
     * 联系人
     */
    @NotEmpty(message = "联系人不能为空！")
    private String contacts;

    /**
     * 联系方式
     */
    @NotEmpty(message = "联系方式不能为空！")
    private String contactInfo;

    /**
     * 法人代表
     */
    private String legalPerson;

    /**
     * 法人联系方式
     */
    private String legalContactInfo;

    /**
     * 有效期限-起
     */
    @NotNull(message = "许可限起不能为空！")
    private LocalDateTime licenseStartTime;

    /**
     * 有效期限-至
     */
    @NotNull(message = "许可限终不能为空！")
    private LocalDateTime licenseEndTime;

    /**
     * 注销时间
     */
    private LocalDateTime licenseFinishTime;

    /**
     * 评价
     */
    private String licenseEvaluate;

    /**
     * gis呈现
     */
    @NotNull(message = "gis呈现不能为空！")
    private Integer gisVisible;

    /**
     * 逾期状态
     */
    private Integer overdueStatus;

    /**
     * 完成状态（审批结果）
     */
    private String finishStatus;

    /**
     * 结项时间
     */
    private LocalDateTime closingTime;

    /**
     * 结项状态
     */
    private ChecklistStatusEnum checklistStatus;

    /**
     * 项目状态
     */
    private ProjectStatusEnum projectStatus;

    /**
     * Neither this nor updateId is constrained, so a validated instance may leave both null.
     */
    private Long createId;

    /**
     * Like every field, it takes part in the generated equals and hashCode. Two records that
     * differ only here are therefore not equal.
     */
    private Long updateId;

}
