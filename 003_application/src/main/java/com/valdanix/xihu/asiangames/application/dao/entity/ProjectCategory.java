/*
 * Maps ASIAN_PROJECT_CATEGORY as an adjacency list: each category points to its parent through
 * parentId, and trees such as ProjectCategoryTreeDTO can be assembled from it. Keys are input ids
 * tied to ASIAN_PROJECT_CATEGORY_SEQ, and deletes are logical.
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
 * 项目类别
 */
@Data
@TableName("ASIAN_PROJECT_CATEGORY")
@KeySequence("ASIAN_PROJECT_CATEGORY_SEQ")
@ApiModel(value = "ProjectCategory对象", description = "项目类别")
public class ProjectCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    /**
     * No path column is kept, unlike ProjectInventory, so finding every descendant means walking
     * parentId one level at a time.
     */
    @ApiModelProperty(value = "父id")
    @TableField("PARENT_ID")
    private Long parentId;

    @ApiModelProperty(value = "名称")
    @TableField("NAME")
    private String name;

    @TableField("IS_DELETED")
    @TableLogic
    private Integer isDeleted;
}
