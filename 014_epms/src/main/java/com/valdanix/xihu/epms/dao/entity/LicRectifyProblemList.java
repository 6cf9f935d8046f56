/*
 * Maps one detail line of a rectification problem in SERV_LIC_RECTIFY_PROBLEM_LIST, keyed by order
 * id and problem name and carrying its own status. Unlike the sibling rectification tables, it has
 * no PROJECT_ID column.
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
 * 整改单问题列表 (SERV_LIC_RECTIFY_PROBLEM_LIST)
 */
@Data
@TableName("SERV_LIC_RECTIFY_PROBLEM_LIST")
@KeySequence("SERV_LIC_RECTIFY_PROBLEM_LIST_SEQ")
public class LicRectifyProblemList implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @TableField("RECT_ORDER_ID")
    private Long rectOrderId;

    /**
     * problemName is free text, not the id of a SERV_LIC_RECTIFY_ORDER_PROS row.
     */
    @TableField("PROBLEM_NAME")
    private String problemName;

    @TableField("DETAIL_PROBLEM")
    private String detailProblem;

    @TableField("STATUS")
    private Integer status;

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
