/*
 * Join row assigning one role to one staff member in BASIC_STAFF_ROLE. StaffRoleServiceImpl.relate
 * deletes and rewrites these rows for a staff member, so their ids from BASIC_STAFF_ROLE_ID_SEQ
 * change on every relate.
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
 * 人员角色关系表
 */
@Data
@TableName("BASIC_STAFF_ROLE")
@KeySequence(value = "BASIC_STAFF_ROLE_ID_SEQ")
@ApiModel(value = "StaffRole对象", description = "人员角色关系表")
public class StaffRole implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty("人员id")
    @TableField(value = "STAFF_ID")
    private Long staffId;

    @ApiModelProperty("角色id")
    @TableField(value = "ROLE_ID")
    private Long roleId;
}
