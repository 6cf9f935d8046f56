/*
 * Maps ASIAN_PROJECT_INV_CONTACTS: contact rows that hang off an inventory node through
 * inventoryId, each with a type, a name and a phone, so one node can have several contacts. Keys
 * are input ids tied to ASIAN_PROJECT_INV_CONTACTS_SEQ, and deletes are logical.
 */
package com.valdanix.xihu.asiangames.application.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 盘查对象联系人
 */
@Data
@TableName("ASIAN_PROJECT_INV_CONTACTS")
@KeySequence("ASIAN_PROJECT_INV_CONTACTS_SEQ")
@ApiModel(value = "ProjectInvContacts对象", description = "盘查对象联系人")
public class ProjectInvContacts implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty(value = "盘查对象id")
    @TableField("INVENTORY_ID")
    private Long inventoryId;

    /**
     * type is a bare integer code; its display name is not stored here and appears only as
     * typeName in ProjectInvContactsDTO.
     */
    @ApiModelProperty(value = "负责人类型")
    @TableField("TYPE")
    private Integer type;

    @ApiModelProperty(value = "姓名")
    @TableField("NAME")
    private String name;

    @ApiModelProperty(value = "电话")
    @TableField("PHONE")
    private String phone;

    @TableField("IS_DELETED")
    @TableLogic
    private Integer isDeleted;
}
