/*
 * Maps one row of table BASIC_ELECTRONIC_FENCE_POLYGON for MyBatis-Plus, tying a SHAPE value to a
 * fence id and fence name. Lombok generates accessors, a builder and both constructors, so rows
 * can be built in code or filled through the no-argument constructor. Deletion and the two
 * timestamps are handled by MyBatis-Plus annotations rather than by callers.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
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
 * <p>
 * ElectronicFencePolygon对象
 * </p>
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("BASIC_ELECTRONIC_FENCE_POLYGON")
@ApiModel(value = "ElectronicFencePolygon对象", description = "电子围栏图层-面")
public class ElectronicFencePolygon implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * IdType.AUTO leaves OBJECTID to the database, so callers leave it unset when inserting.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField("SHAPE")
    private String shape;

    @ApiModelProperty("电子围栏id")
    @TableField("FENCE_ID")
    private Long fenceId;

    @ApiModelProperty(value = "电子围栏名称")
    @TableField("FENCE_NAME")
    private String fenceName;

    @TableField(value = "IS_DELETED",fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME",fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Filled by auto-fill on both insert and update, whereas CREATE_TIME is filled only on insert.
     */
    @TableField(value = "UPDATE_TIME",fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
