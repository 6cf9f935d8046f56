/*
 * Maps one row of BASIC_PIC_CATEGORY to a MyBatis-Plus entity for picture categories, which form a
 * tree through parentId and mylevel. Each node can describe how to look up records in another
 * table: which table, which columns give the id, link and sort order, and what extra condition to
 * add. Lombok generates the accessors, equals/hashCode, builder and both constructors.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.valdanix.xihu.basicinfo.enums.MountLocationEnum;
import com.valdanix.xihu.basicinfo.enums.PicCategoryTypeEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 图片类型
 * </p>
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("BASIC_PIC_CATEGORY")
@ApiModel(value = "PicCategory对象", description = "图片类型")
public class PicCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the database assigns the key, so leave id null when building a new row;
     * MyBatis-Plus writes the generated value back after insert.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "编码")
    @TableField(value = "CODE")
    private String code;

    @ApiModelProperty(value = "名称")
    @TableField(value = "NAME")
    private String name;

    @ApiModelProperty(value = "级别：从高到低：1/2/3/4/5")
    @TableField(value = "MYLEVEL")
    private Integer mylevel;

    /**
     * Points to another row of this same table; mylevel should agree with this link, one step
     * lower than the parent's level.
     */
    @ApiModelProperty(value = "上级ID")
    @TableField(value = "PARENT_ID")
    private Long parentId;

    @ApiModelProperty(value = "类型：实体表、字段、抽象分类")
    @Enumerated(EnumType.STRING)
    @TableField(value = "TYPE")
    private PicCategoryTypeEnum type;

    @ApiModelProperty(value = "如果是表，只有一条相关记录时的挂载位置：当前节点、创建子节点")
    @Enumerated(EnumType.STRING)
    @TableField(value = "MOUNT_LOCATION")
    private MountLocationEnum mountLocation;

    @ApiModelProperty(value = "关联的表名")
    @TableField(value = "TABLE_NAME")
    private String tableName;

    @ApiModelProperty(value = "关联的字段名称，和表名配合使用，例如：river_id, station_id")
    @TableField(value = "ASSOCIATED_FIELD_NAME")
    private String associatedFieldName;

    @ApiModelProperty(value = "主键ID字段的名称：id或objectid")
    @TableField(value = "ID_FIELD_NAME")
    private String idFieldName;

    @ApiModelProperty(value = "排序字段的名称：CREATE_TIME")
    @TableField(value = "ORDER_FIELD_NAME")
    private String orderFieldName;

    /**
     * Uses Boolean rather than boolean, so null means no direction was stored, unlike false.
     */
    @ApiModelProperty(value = "排序类型：升序、降序")
    @TableField(value = "ORDER_ASC")
    private Boolean orderAsc;

    @ApiModelProperty(value = "表，查询ID的拼接条件")
    @TableField(value = "QUERY_CONDITION")
    private String queryCondition;

    @TableLogic
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Unlike createTime, which is filled only on insert, this is marked for automatic fill on both
     * insert and update.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

}
