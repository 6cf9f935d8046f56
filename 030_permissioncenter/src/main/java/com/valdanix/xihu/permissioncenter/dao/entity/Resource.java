/*
 * One node of the menu tree, mapped to BASIC_RESOURCE. IdType.INPUT together with @KeySequence
 * makes MyBatis-Plus take the next BASIC_RESOURCE_ID_SEQ value as the id before the insert.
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
 * 资源表（菜单树）
 */
@Data
@TableName("BASIC_RESOURCE")
@KeySequence(value = "BASIC_RESOURCE_ID_SEQ")
@ApiModel(value = "Resource对象", description = "资源表")
public class Resource implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty("资源标识")
    @TableField(value = "CODE")
    private String code;

    @ApiModelProperty("名称")
    @TableField(value = "NAME")
    private String name;

    @ApiModelProperty("图标")
    @TableField(value = "ICON")
    private String icon;

    @ApiModelProperty("地址")
    @TableField(value = "URL")
    private String url;

    @ApiModelProperty("父id，0 为顶层")
    @TableField(value = "PARENT_ID")
    private Long parentId;

    /**
     * The path holds the ids of all ancestors but not the node's own id. For example, a child of
     * the top-level node 5 stores /0/5/.
     */
    @ApiModelProperty("祖先路径，如 /0/5/")
    @TableField(value = "PARENT_PATH")
    private String parentPath;

    @ApiModelProperty("类型 1 菜单 2 子菜单 3 操作")
    @TableField(value = "TYPE")
    private Integer type;

    @ApiModelProperty("排序")
    @TableField(value = "ORDER_INDEX")
    private Long orderIndex;

    @ApiModelProperty("是否开放 1 是")
    @TableField(value = "IS_OPEN")
    private Long isOpen;
}
