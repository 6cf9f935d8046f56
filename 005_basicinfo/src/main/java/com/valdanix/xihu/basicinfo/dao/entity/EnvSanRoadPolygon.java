/*
 * Maps one row of BASIC_ENV_SAN_ROAD_POLYGON for MyBatis-Plus, with the same fields and types as
 * EnvSanRoadLine in a different order. Both classes carry ROAD_ID, and here too Lombok supplies
 * accessors, a builder and both constructors.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * <p>
 * EnvSanRoadPolygon对象
 * </p>
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("BASIC_ENV_SAN_ROAD_POLYGON")
@ApiModel(value = "EnvSanRoadPolygon对象", description = "")
public class EnvSanRoadPolygon implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * OBJECTID comes from the database on insert, so new rows are built without it.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField("TYPE")
    private Integer type;

    @TableField("ROAD_ID")
    private Long roadId;

    @TableField("NAME")
    private String name;

    @TableField("SHAPE")
    private String shape;
}
