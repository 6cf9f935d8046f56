/*
 * Row model for BASIC_MICRO_WATER describing one stretch between named start and end points, with
 * its division, responsible units and a water level. The key column is OBJECTID rather than ID.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_MICRO_WATER
 */
@Data
@TableName("BASIC_MICRO_WATER")
public class MicroWater implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField(value = "DIVISION_ID")
    private Long divisionId;

    /**
     * Each endpoint's coordinates are one string, so their format is fixed by whatever writes
     * them, and readers must parse it.
     */
    @TableField(value = "END_LON_LAT")
    private String endLonLat;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "START_LON_LAT")
    private String startLonLat;

    @TableField(value = "START_NAME")
    private String startName;

    @TableField(value = "END_NAME")
    private String endName;

    @TableField(value = "LENGTH_AREA")
    private String lengthArea;

    @TableField(value = "WATER_LEVEL")
    private Double waterLevel;

    @TableField(value = "REMARK")
    private String remark;

    @TableField(value = "ORDER_FIELD")
    private Long orderField;

    /**
     * divisionName is copied beside divisionId, so renaming a division leaves old names here until
     * the rows are rewritten.
     */
    @TableField(value = "DIVISION_NAME")
    private String divisionName;

    @TableField(value = "MANAGE_UNIT")
    private String manageUnit;

    @TableField(value = "DUTY_UNIT")
    private String dutyUnit;

    @TableField(value = "YANGHU_UNIT")
    private String yanghuUnit;
}
