/*
 * Maps one project row of SERV_LIC_PROJECT for MyBatis-Plus, with the three status columns typed
 * by enums. The test in this document traces how the row moves. licenceStatus 1 gives
 * PROJECT_STATUS APPROVED and 0 gives UNAPPROVED. A committed supervisory order then moves the
 * project to SCENE, and a finish moves it to FINISHED. Meanwhile the quartz jobs move
 * CHECKLIST_STATUS among UNSUBMIT, SUBMITTED and OVERDUEUNSUBMIT.
 */
package com.valdanix.xihu.epms.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.valdanix.xihu.epms.enums.ChecklistStatusEnum;
import com.valdanix.xihu.epms.enums.FinishStatusEnum;
import com.valdanix.xihu.epms.enums.ProjectStatusEnum;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 项目 (SERV_LIC_PROJECT); written by the enode denormalizer, id given by the command
 */
@Data
@TableName("SERV_LIC_PROJECT")
public class LicProject implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.INPUT)
    private Long objectid;

    /**
     * riverId is a String, not a number, and the test writes it as a comma-wrapped list such as
     * ',1,'.
     */
    @TableField("RIVER_ID")
    private String riverId;

    @TableField("CODE")
    private String code;

    @TableField("NAME")
    private String name;

    @TableField("NATURE")
    private Integer nature;

    @TableField("MANAGE_ORG_ID")
    private Long manageOrgId;

    @TableField("LICENCE_STATUS")
    private Integer licenceStatus;

    @TableField("APPLICATION_TIME")
    private LocalDateTime applicationTime;

    @TableField("COMPLETE_TIME")
    private LocalDateTime completeTime;

    @TableField("LICENCE_CODE")
    private String licenceCode;

    @TableField("COUNTERPART")
    private String counterpart;

    @TableField("RIVER_SECTION")
    private String riverSection;

    @TableField("LICENSE_SUMMARY")
    private String licenseSummary;

    @TableField("LOCATION")
    private String location;

    @TableField("LON_LAT")
    private String lonLat;

    @TableField("CONTACTS")
    private String contacts;

    @TableField("CONTACT_INFO")
    private String contactInfo;

    @TableField("LEGAL_PERSON")
    private String legalPerson;

    @TableField("LEGAL_CONTACT_INFO")
    private String legalContactInfo;

    @TableField("LICENSE_START_TIME")
    private LocalDateTime licenseStartTime;

    @TableField("LICENSE_END_TIME")
    private LocalDateTime licenseEndTime;

    @TableField("LICENSE_FINISH_TIME")
    private LocalDateTime licenseFinishTime;

    @TableField("LICENSE_EVALUATE")
    private String licenseEvaluate;

    @TableField("GIS_VISIBLE")
    private Integer gisVisible;

    /**
     * The enum columns hold the constant names as text, for example UNSUBMIT, which is what the
     * test reads back from H2.
     */
    @TableField("CHECKLIST_STATUS")
    private ChecklistStatusEnum checklistStatus;

    /**
     * overdueStatus is a plain Integer flag. The projectOverdue job sets it to 1 for a project
     * whose LICENSE_END_TIME is one day in the past, and a new project starts at 0.
     */
    @TableField("OVERDUE_STATUS")
    private Integer overdueStatus;

    @TableField("FINISH_STATUS")
    private FinishStatusEnum finishStatus;

    @TableField("PROJECT_STATUS")
    private ProjectStatusEnum projectStatus;

    @TableField("CLOSING_TIME")
    private LocalDateTime closingTime;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField("CREATE_ID")
    private Long createId;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField("UPDATE_ID")
    private Long updateId;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
