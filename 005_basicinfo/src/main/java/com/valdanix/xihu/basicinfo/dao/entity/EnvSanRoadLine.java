/*
 * Maps one row of BASIC_ENV_SAN_ROAD_LINE for MyBatis-Plus, pairing a SHAPE value with a road id,
 * a name and an integer type. Lombok supplies accessors, a builder and both constructors; it has
 * no logical-delete flag or timestamps.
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
 * EnvSanRoadLine对象
 * </p>
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("BASIC_ENV_SAN_ROAD_LINE")
@ApiModel(value = "EnvSanRoadLine对象", description = "")
public class EnvSanRoadLine implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * The database assigns OBJECTID on insert, so builders leave it unset for new rows.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField("TYPE")
    private Integer type;

    @TableField("NAME")
    private String name;

    @TableField("ROAD_ID")
    private Long roadId;

    @TableField("SHAPE")
    private String shape;
}
