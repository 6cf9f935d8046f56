/*
 * Ties an account and its staff member to the token issued at login, together with the moment that
 * token stops being valid. The id is drawn from BASIC_STAFF_ACCOUNT_TOKEN_ID_SEQ before insert.
 */
package com.valdanix.xihu.permissioncenter.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 人员账户与token关系表（每个应用类型一条）
 */
@Data
@TableName("BASIC_STAFF_ACCOUNT_TOKEN")
@KeySequence(value = "BASIC_STAFF_ACCOUNT_TOKEN_ID_SEQ")
@ApiModel(value = "StaffAccountToken对象", description = "人员账户与token关系表")
public class StaffAccountToken implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty("帐号id")
    @TableField(value = "ACCOUNT_ID")
    private Long accountId;

    @ApiModelProperty("人员id")
    @TableField(value = "STAFF_ID")
    private Long staffId;

    /**
     * The app type keeps tokens apart: a refresh for an app type with no row fails with
     * 不存在token信息.
     */
    @ApiModelProperty("应用类型")
    @TableField(value = "APP_TYPE")
    private Integer appType;

    @ApiModelProperty("凭证")
    @TableField(value = "TOKEN")
    private String token;

    @ApiModelProperty("凭证有效截止时间")
    @TableField(value = "TOKEN_VALID_TIME")
    private LocalDateTime tokenValidTime;
}
