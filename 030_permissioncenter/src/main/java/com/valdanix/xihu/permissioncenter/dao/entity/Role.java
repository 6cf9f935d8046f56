/*
 * A role row in BASIC_ROLE, with its id drawn from BASIC_ROLE_ID_SEQ before insert. The code is
 * what other services look a role up by, while the name is the label shown to users.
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

/**
 * 角色信息表
 */
@Data
@TableName("BASIC_ROLE")
@KeySequence(value = "BASIC_ROLE_ID_SEQ")
@ApiModel(value = "Role对象", description = "角色信息表")
public class Role implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty("角色标识")
    @TableField(value = "CODE")
    private String code;

    @ApiModelProperty("角色名称")
    @TableField(value = "NAME")
    private String name;

    @ApiModelProperty("描述")
    @TableField(value = "DESCRIPTION")
    private String description;

    /**
     * The role save accepts a change of type in either direction, for example from 2 to 1.
     */
    @ApiModelProperty("类型 1 超级管理员 2 普通角色")
    @TableField(value = "TYPE")
    private Integer type;
}
