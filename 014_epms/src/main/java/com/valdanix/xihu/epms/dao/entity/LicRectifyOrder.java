/*
 * Maps one rectification order in SERV_LIC_RECTIFY_ORDER. A row holds the issuer and copy date,
 * the site and required action, the deadline, two inspectors, the receiver, and a later review,
 * with sealed documents kept as String ids. The order's problems are not stored here. They live in
 * SERV_LIC_RECTIFY_ORDER_PROS and SERV_LIC_RECTIFY_PROBLEM_LIST rows keyed by RECT_ORDER_ID.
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
 * 整改单 (SERV_LIC_RECTIFY_ORDER)
 */
@Data
@TableName("SERV_LIC_RECTIFY_ORDER")
@KeySequence("SERV_LIC_RECTIFY_ORDER_SEQ")
public class LicRectifyOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @TableField("PROJECT_ID")
    private Long projectId;

    /**
     * code comes from the request. The test creates orders with codes such as ZG1 and finds them
     * again by this column.
     */
    @TableField("CODE")
    private String code;

    @TableField("ISSUER")
    private Long issuer;

    /**
     * copyReportDate keeps a time of day. Even so, the test's day-only page filter matches an
     * order copied at 09:30 that day, and the Excel export prints only the date part.
     */
    @TableField("COPY_REPORT_DATE")
    private LocalDateTime copyReportDate;

    @TableField("OPERATOR_ID")
    private Long operatorId;

    @TableField("OPERATION_DATE")
    private LocalDateTime operationDate;

    @TableField("LOCATION")
    private String location;

    @TableField("ACTION")
    private String action;

    @TableField("RECTIFICATION_DATE")
    private LocalDateTime rectificationDate;

    @TableField("RECTIFICATION_REQUIRE")
    private String rectificationRequire;

    /**
     * inspectorFirst holds a staff id, and the page query filters on it. An order with inspector 5
     * is listed for a filter on 5, while an order with inspector 6 is not.
     */
    @TableField("INSPECTOR_FIRST")
    private Long inspectorFirst;

    @TableField("INSPECTOR_SECOND")
    private Long inspectorSecond;

    @TableField("CERTIFICATION_NUM_FIRST")
    private String certificationNumFirst;

    @TableField("CERTIFICATION_NUM_SECOND")
    private String certificationNumSecond;

    @TableField("CONTACT_PHONE")
    private String contactPhone;

    @TableField("BE_INSPECTED_RECEIVER")
    private String beInspectedReceiver;

    @TableField("RECEIVER_POSITION")
    private String receiverPosition;

    @TableField("RECEIVER_PHONE")
    private String receiverPhone;

    @TableField("SEAL_DOCU_ID")
    private String sealDocuId;

    @TableField("REVIEW_DATE")
    private LocalDateTime reviewDate;

    @TableField("REVIEW_LOCATION")
    private String reviewLocation;

    @TableField("REVIEWER")
    private Long reviewer;

    @TableField("REVIEW_SEAL_DOCU_ID")
    private String reviewSealDocuId;

    @TableField("STATE")
    private Integer state;

    @TableField("RECTIFY_STATUS")
    private Integer rectifyStatus;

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
