/*
 * MyBatis-Plus mapping of one BASIC_AERATOR row, keyed by an auto-increment OBJECTID; each field
 * maps to the column named in its annotation.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_AERATOR
 */
@Data
@TableName("BASIC_AERATOR")
public class Aerator implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField(value = "CODE")
    private String code;

    /**
     * Coordinates are stored as text rather than numbers, so any arithmetic on them needs parsing
     * first.
     */
    @TableField(value = "COORDINATE_X")
    private String coordinateX;

    @TableField(value = "COORDINATE_Y")
    private String coordinateY;

    /**
     * IS_USE and IS_USE_NAME are separate columns; nothing here derives one from the other, so
     * updates must set both to keep them consistent.
     */
    @TableField(value = "IS_USE")
    private Integer isUse;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "SUB_AREA")
    private String subArea;

    /**
     * RIVER_NAME is stored next to RIVER_ID rather than looked up.
     */
    @TableField(value = "RIVER_NAME")
    private String riverName;

    @TableField(value = "LOCATION")
    private String location;

    @TableField(value = "CATEGORY")
    private String category;

    @TableField(value = "SPECIFICATION")
    private String specification;

    @TableField(value = "REMARK")
    private String remark;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "IS_USE_NAME")
    private String isUseName;

    @TableField(value = "PIC_COUNT")
    private Integer picCount;
}
