/*
 * Maps BASIC_ENV_SAN_ROAD rows into a Lombok bean: a code and name, start and end points as text,
 * Double length, width and cleanArea, an ordering column, and a type code stored beside its
 * typeName.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_ENV_SAN_ROAD
 */
@Data
@TableName("BASIC_ENV_SAN_ROAD")
public class EnvSanRoad implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CODE")
    private String code;

    @TableField(value = "END_POINT")
    private String endPoint;

    /**
     * length, width and cleanArea are independent columns. Nothing here computes cleanArea from
     * the other two, so changing one leaves it as stored.
     */
    @TableField(value = "LENGTH")
    private Double length;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "ORDER_FIELD")
    private Integer orderField;

    @TableField(value = "REMARK")
    private String remark;

    @TableField(value = "START_POINT")
    private String startPoint;

    @TableField(value = "TYPE")
    private Integer type;

    @TableField(value = "TYPE_NAME")
    private String typeName;

    @TableField(value = "WIDTH")
    private Double width;

    @TableField(value = "CLEAN_AREA")
    private Double cleanArea;
}
