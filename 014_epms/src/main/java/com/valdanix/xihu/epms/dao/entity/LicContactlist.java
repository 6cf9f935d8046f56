/*
 * Maps a contact sheet of a project. It holds the sheet code and report date, the issuing
 * organisation and the problem text with the people responsible. It also holds the sheet and reply
 * states and the rectification feedback with its own contacts, alongside the shared audit and
 * soft-delete columns.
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
import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 联系单 (SERV_LIC_CONTACTLIST)
 */
@Data
@TableName("SERV_LIC_CONTACTLIST")
@KeySequence("SERV_LIC_CONTACTLIST_SEQ")
public class LicContactlist implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * ID comes from SERV_LIC_CONTACTLIST_SEQ on insert through the MyBatis-Plus key sequence
     * support.
     */
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @TableField("PROJECT_ID")
    private Long projectId;

    @TableField("CODE")
    private String code;

    /**
     * This is a date only, with no time part, unlike the LocalDateTime audit columns.
     */
    @TableField("REPORT_TIME")
    private LocalDate reportTime;

    @TableField("MAIN_ORG")
    private String mainOrg;

    @TableField("PROBLEM_CONTENT")
    private String problemContent;

    /**
     * The problem-side people are stored as numeric ids, while the rectify-side people below are
     * free text.
     */
    @TableField("PROBLEM_ISSUER_ID")
    private Long problemIssuerId;

    @TableField("PROBLEM_HEAD_ID")
    private Long problemHeadId;

    @TableField("PROBLEM_CONTACTS_ID")
    private Long problemContactsId;

    @TableField("PROBLEM_CONTACT_INFO")
    private String problemContactInfo;

    /**
     * Both statuses are raw Integers with no enum mapping declared here.
     */
    @TableField("CONTACTLIST_STATUS")
    private Integer contactlistStatus;

    @TableField("REPLY_STATUS")
    private Integer replyStatus;

    @TableField("RECTIFY_FEEDBACK")
    private String rectifyFeedback;

    @TableField("RECTIFY_ISSUER")
    private String rectifyIssuer;

    @TableField("RECTIFY_OPERATOR")
    private String rectifyOperator;

    @TableField("RECTIFY_CONTACT_INFO")
    private String rectifyContactInfo;

    @TableField("REPORT")
    private String report;

    @TableField("REMARK")
    private String remark;

    /**
     * Logically deleted rows stay in the table: MyBatis-Plus queries skip them, and inserts set
     * the flag to 0.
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
