/*
 * Maps rows of BASIC_RIVER_GEN_MUL_POINT to a MyBatis-Plus entity with the same columns as
 * RiverGenLine, holding a river's multi-point location as a shape string keyed by riverId.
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
 * 河道多点地址位置信息
 * </p>
 *
 */
@TableName("BASIC_RIVER_GEN_MUL_POINT")
@ApiModel(value="RiverGenMulPoint对象", description="河道多点地址位置信息")
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class RiverGenMulPoint implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Generated by the database on insert (IdType.AUTO); the key is typed Double, as is riverId.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Double objectid;

    @ApiModelProperty(value = "类型 ")
    @TableField("TYPE")
    private String type;

    @TableField("RIVER_ID")
    private Double riverId;

    /**
     * Logical-delete flag: MyBatis-Plus removes rows by updating it and filters on it when
     * selecting.
     */
    @TableField(value = "IS_DELETED",fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME",fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "UPDATE_TIME",fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * The geometry is kept as plain text in SHAPE with no parsing in this class.
     */
    @TableField("SHAPE")
    private String shape;


}
