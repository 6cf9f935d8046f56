/*
 * Maps a project's final report. It holds the administrative license and its applicant details,
 * how the work was carried out, the closing advice, the handling agent with its date and the seal
 * document id. The shared audit and soft-delete columns sit alongside.
 */
package com.valdanix.xihu.epms.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 结案报告 (SERV_LIC_PROJ_FINAL_REPORT)
 */
@Data
@TableName("SERV_LIC_PROJ_FINAL_REPORT")
@KeySequence("SERV_LIC_PROJ_FINAL_REPORT_SEQ")
public class LicProjFinalReport implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * ID is drawn from SERV_LIC_PROJ_FINAL_REPORT_SEQ by MyBatis-Plus on insert.
     */
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @TableField("PROJECT_ID")
    private Long projectId;

    @TableField("ADMIN_LICENSE")
    private String adminLicense;

    @TableField("APPLICAT")
    private String applicat;

    @TableField("LEGAL_REPRESENTATIVE")
    private String legalRepresentative;

    @TableField("ADDRESS")
    private String address;

    @TableField("PHONE")
    private String phone;

    @TableField("POSTAL_CODE")
    private String postalCode;

    /**
     * Column names here are the table's own spellings and must be kept exactly as written for the
     * mapping to hold.
     */
    @TableField("PROCESS_CONENT")
    private String processConent;

    @TableField("ADMIN_LICENSE_DOCU_NUM")
    private String adminLicenseDocuNum;

    /**
     * Both issue dates are LocalDateTime, so they carry a time of day as well as a date.
     */
    @TableField("ISSUE_DATE")
    private LocalDateTime issueDate;

    @TableField("EXE_SITUATION")
    private String exeSituation;

    @TableField("FINAL_REPORT_ADAVICES")
    private String finalReportAdavices;

    /**
     * agent is stored as a numeric id, not as a name.
     */
    @TableField("AGENT")
    private Long agent;

    @TableField("AGENT_ISSUE_DATE")
    private LocalDateTime agentIssueDate;

    @TableField("SEAL_DOCU_ID")
    private String sealDocuId;

    /**
     * MyBatis-Plus flags the row instead of deleting it, and inserts set the flag to 0.
     */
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
