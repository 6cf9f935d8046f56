/*
 * MyBatis-Plus mapping of one BASIC_BARGE row, keyed by an auto-increment OBJECTID, with start and
 * end coordinate pairs, area and length.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_BARGE
 */
@Data
@TableName("BASIC_BARGE")
public class Barge implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    /**
     * CATEGORY, FORM and IS_USE are integer codes whose text forms are kept in their own *_NAME
     * columns, which are set independently of the codes.
     */
    @TableField(value = "CATEGORY")
    private Integer category;

    @TableField(value = "CODE")
    private String code;

    /**
     * Start and end coordinates are text, while AREA and LENGTH are Doubles.
     */
    @TableField(value = "END_COORDINATE_X")
    private String endCoordinateX;

    @TableField(value = "END_COORDINATE_Y")
    private String endCoordinateY;

    @TableField(value = "FORM")
    private Integer form;

    @TableField(value = "IS_USE")
    private Integer isUse;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "START_COORDINATE_X")
    private String startCoordinateX;

    @TableField(value = "START_COORDINATE_Y")
    private String startCoordinateY;

    /**
     * RIVER_NAME is stored next to RIVER_ID rather than looked up.
     */
    @TableField(value = "RIVER_NAME")
    private String riverName;

    @TableField(value = "LOCATION")
    private String location;

    @TableField(value = "AREA")
    private Double area;

    @TableField(value = "LENGTH")
    private Double length;

    @TableField(value = "REMARK")
    private String remark;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "CATEGORY_NAME")
    private String categoryName;

    @TableField(value = "FORM_NAME")
    private String formName;

    @TableField(value = "IS_USE_NAME")
    private String isUseName;

    /**
     * PIC_COUNT is a stored count and is not computed here from any picture records.
     */
    @TableField(value = "PIC_COUNT")
    private Integer picCount;
}
