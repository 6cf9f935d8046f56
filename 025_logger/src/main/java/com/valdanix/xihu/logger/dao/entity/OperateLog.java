/*
 * MyBatis-Plus entity for BASIC_OPERATE_LOG, with one row for each recorded operation. Each row
 * holds the staff member, account, log type, action, message and time; Swagger annotations
 * describe the columns.
 */
package com.valdanix.xihu.logger.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 操作日志
 */
@Data
@TableName("BASIC_OPERATE_LOG")
@KeySequence("BASIC_OPERATE_LOG_SEQ")
public class OperateLog implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Filled from BASIC_OPERATE_LOG_SEQ before insert, because IdType.INPUT is paired with the
     * class's KeySequence.
     */
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    /**
     * When a push carries a token, the staff member from that token is stored here instead of the
     * pushed id, as the token test checks.
     */
    @ApiModelProperty(value = "人员id")
    @TableField("STAFF_ID")
    private Long staffId;

    @ApiModelProperty(value = "账号")
    @TableField("ACCOUNT")
    private String account;

    @ApiModelProperty(value = "日志类型 1-操作日志")
    @TableField("TYPE")
    private Integer type;

    @ApiModelProperty(value = "操作")
    @TableField("ACTION")
    private String action;

    @ApiModelProperty(value = "日志内容")
    @TableField("MESSAGE")
    private String message;

    /**
     * Log search by startTime and endTime filters on this value.
     */
    @ApiModelProperty(value = "操作时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;
}
