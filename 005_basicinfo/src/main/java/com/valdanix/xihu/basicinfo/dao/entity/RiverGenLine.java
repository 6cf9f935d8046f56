/*
 * Maps rows of BASIC_RIVER_GEN_LINE to a MyBatis-Plus entity that ties a shape string to a river
 * by riverId; Lombok supplies accessors, both constructors and a builder.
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
 * 公用线地理位置信息
 * </p>
 *
 */
@TableName("BASIC_RIVER_GEN_LINE")
@ApiModel(value="RiverGenLine对象", description="公用线地理位置信息")
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class RiverGenLine implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves this key to the database on insert, so a new instance should carry null
     * here.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Double objectid;

    @ApiModelProperty(value = "类型 ")
    @TableField("TYPE")
    private String type;

    @ApiModelProperty(value = "河道id")
    @TableField("RIVER_ID")
    private Double riverId;

    @TableField(value = "IS_DELETED",fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME",fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Marked for fill on both insert and update, unlike createTime, which is filled only on
     * insert.
     */
    @TableField(value = "UPDATE_TIME",fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @TableField("SHAPE")
    private String shape;


}
