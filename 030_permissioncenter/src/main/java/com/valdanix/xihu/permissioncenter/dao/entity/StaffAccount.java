/*
 * Maps one row of the BASIC_STAFF_ACCOUNT table, a staff member's login account, for MyBatis-Plus,
 * with Lombok generating accessors, a builder and both constructors, and Swagger annotations
 * describing it in the API docs. The ID is not generated by MyBatis-Plus itself (IdType.INPUT);
 * the @KeySequence annotation names the database sequence it is taken from on insert. The
 * credential fields (password, salt, token and its expiry) sit on the same row as the
 * login-failure count, last failure time, disable flag and disable end time. Code that checks a
 * login reads and updates all of these together. @TableLogic on IS_DELETED makes MyBatis-Plus
 * deletes update that column and adds a filter on it to its generated queries. The FieldFill
 * settings leave IS_DELETED, CREATE_TIME and UPDATE_TIME to the registered fill handler on insert,
 * and UPDATE_TIME also on update.
 */
package com.valdanix.xihu.permissioncenter.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 人员帐号表
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("BASIC_STAFF_ACCOUNT")
@KeySequence(value = "BASIC_STAFF_ACCOUNT_ID_SEQ")
@ApiModel(value = "StaffAccount对象", description = "人员帐号表")
public class StaffAccount implements Serializable {

    /**
     * Java serialization checks this value when reading a saved object; keeping it at 1 lets older
     * serialized instances still load after fields change, while changing it makes them fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    /**
     * 人员id
     */
    @ApiModelProperty("人员id")
    @TableField(value = "STAFF_ID")
    private Long staffId;

    /**
     * 账户名
     */
    @ApiModelProperty("账户名")
    @TableField(value = "ACCOUNT")
    private String account;

    /**
     * 密码
     */
    @ApiModelProperty("密码")
    @TableField(value = "PASSWORD")
    private String password;

    /**
     * 昵称
     */
    @ApiModelProperty("昵称")
    @TableField(value = "NICK_NAME")
    private String nickName;

    /**
     * 上次登录时间
     */
    @ApiModelProperty("上次登录时间")
    @TableField(value = "LAST_LOGIN_TIME")
    private LocalDateTime lastLoginTime;

    /**
     * 凭证
     */
    @ApiModelProperty("凭证")
    @TableField(value = "TOKEN")
    private String token;

    /**
     * 盐
     */
    @ApiModelProperty("盐")
    @TableField(value = "SALT")
    private String salt;

    /**
     * 凭证有效截止时间
     */
    @ApiModelProperty("凭证有效截止时间")
    @TableField(value = "TOKEN_VALID_TIME")
    private LocalDateTime tokenValidTime;

    /**
     * 登录失败次数
     */
    @ApiModelProperty("登录失败次数")
    @TableField(value = "LOGIN_FAILURE_NUM")
    private Integer loginFailureNum;

    /**
     * 最后一次登录失败时间
     */
    @ApiModelProperty("最后一次登录失败原因")
    @TableField(value = "LAST_LOGIN_FAILURE_TIME")
    private LocalDateTime lastLoginFailureTime;

    /**
     * 禁用结束时间
     */
    @ApiModelProperty("禁用结束时间")
    @TableField(value = "DISABLE_END_TIME")
    private LocalDateTime disableEndTime;

    /**
     * 是否被禁用
     */
    @TableField(value = "IS_DISABLE")
    @ApiModelProperty("是否被禁用")
    private Integer isDisable;

    /**
     * 是否修改过密码 默认 0 ，1 修改过 0 未修改
     */
    @TableField(value = "IS_MODIFY_PASSWORD")
    @ApiModelProperty("是否修改过密码 默认 0 ，1 修改过 0 未修改")
    private Integer isModifyPassword;

    /**
     * 是否删除
     */
    @ApiModelProperty("是否删除")
    @TableField(value = "IS_DELETED",fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME",fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * 更新时间
     */
    @TableField(value = "UPDATE_TIME",fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

}
