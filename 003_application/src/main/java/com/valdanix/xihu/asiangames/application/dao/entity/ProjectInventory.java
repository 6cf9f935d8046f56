/*
 * Maps ASIAN_PROJECT_INVENTORY, a tree of inventory nodes stored with both a parent link and an id
 * path. Keys are input ids tied to ASIAN_PROJECT_INVENTORY_SEQ, and deletes are logical through
 * IS_DELETED.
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
 * 盘查对象档案
 */
@Data
@TableName("ASIAN_PROJECT_INVENTORY")
@KeySequence("ASIAN_PROJECT_INVENTORY_SEQ")
@ApiModel(value = "ProjectInventory对象", description = "盘查对象档案")
public class ProjectInventory implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty(value = "父id")
    @TableField("PARENT_ID")
    private Long parentId;

    /**
     * parentId and path both describe where the node sits, so changing one without the other
     * leaves them out of step.
     */
    @ApiModelProperty(value = "id路径，如 /1/5/")
    @TableField("PATH")
    private String path;

    @ApiModelProperty(value = "名称")
    @TableField("NAME")
    private String name;

    @ApiModelProperty(value = "图标文件id")
    @TableField("ICON")
    private String icon;

    /**
     * pic packs several file ids into one comma-separated string, while icon holds one id;
     * ProjectInventoryDTO presents them as a file list and a single file.
     */
    @ApiModelProperty(value = "图片文件id，逗号分隔")
    @TableField("PIC")
    private String pic;

    @TableField("IS_DELETED")
    @TableLogic
    private Integer isDeleted;
}
