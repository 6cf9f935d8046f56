/*
 * Join row granting one resource to one role in BASIC_ROLE_RESOURCE. Its id is taken from
 * BASIC_ROLE_RESOURCE_ID_SEQ before insert, and both foreign ids are plain Long columns.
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
 * 角色资源关系表
 */
@Data
@TableName("BASIC_ROLE_RESOURCE")
@KeySequence(value = "BASIC_ROLE_RESOURCE_ID_SEQ")
@ApiModel(value = "RoleResource对象", description = "角色资源关系表")
public class RoleResource implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty("角色id")
    @TableField(value = "ROLE_ID")
    private Long roleId;

    @ApiModelProperty("资源id")
    @TableField(value = "RESOURCE_ID")
    private Long resourceId;
}
