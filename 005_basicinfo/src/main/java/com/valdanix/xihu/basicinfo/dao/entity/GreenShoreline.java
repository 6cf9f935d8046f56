/*
 * Maps BASIC_GREEN_SHORELINE rows keyed by OBJECTID. Each row gives its start and end points
 * twice, as coordinate X/Y and as latitude/longitude, all Strings, followed by a length, an area
 * and a set of bank, slow-road and protection measurements. Every value is stored as given, and
 * the class derives none from another, so totals and their parts agree only if the writer keeps
 * them so.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_GREEN_SHORELINE
 */
@Data
@TableName("BASIC_GREEN_SHORELINE")
public class GreenShoreline implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    /**
     * The end point appears in two forms as separate column pairs, so updating one pair does not
     * touch the other.
     */
    @TableField(value = "END_COORDINATE_X")
    private String endCoordinateX;

    @TableField(value = "END_COORDINATE_Y")
    private String endCoordinateY;

    @TableField(value = "END_LATITUDE")
    private String endLatitude;

    @TableField(value = "END_LONGITUDE")
    private String endLongitude;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "START_COORDINATE_X")
    private String startCoordinateX;

    @TableField(value = "START_COORDINATE_Y")
    private String startCoordinateY;

    @TableField(value = "START_LATITUDE")
    private String startLatitude;

    @TableField(value = "START_LONGITUDE")
    private String startLongitude;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "LENGTH")
    private Double length;

    @TableField(value = "AREA")
    private Double area;

    @TableField(value = "PIC_COUNT")
    private Integer picCount;

    @TableField(value = "CODE")
    private String code;

    @TableField(value = "LOCATION")
    private String location;

    @TableField(value = "REMARK")
    private String remark;

    @TableField(value = "IS_USE")
    private Integer isUse;

    @TableField(value = "IS_USE_NAME")
    private String isUseName;

    /**
     * The class does not add up bargeLengthHard and bargeLengthNature. With 120 and 80 in those
     * columns, this total holds whatever the caller wrote, not necessarily 200.
     */
    @TableField(value = "BARGE_LENGTH_TOTAL")
    private Double bargeLengthTotal;

    @TableField(value = "BARGE_LENGTH_HARD")
    private Double bargeLengthHard;

    @TableField(value = "BARGE_LENGTH_NATURE")
    private Double bargeLengthNature;

    @TableField(value = "BANK_AREA_HARDENING")
    private Double bankAreaHardening;

    /**
     * bargeForm is a String code kept beside bargeFormName, and neither is derived from the other.
     */
    @TableField(value = "BARGE_FORM")
    private String bargeForm;

    @TableField(value = "BARGE_FORM_NAME")
    private String bargeFormName;

    @TableField(value = "BANK_AREA_GREEN_SPACE")
    private Double bankAreaGreenSpace;

    @TableField(value = "SLOW_ROAD_LENGTH")
    private Double slowRoadLength;

    @TableField(value = "SLOW_ROAD_WIDTH")
    private Double slowRoadWidth;

    /**
     * slowRoadArea is stored as written, not multiplied out from slowRoadLength and slowRoadWidth.
     */
    @TableField(value = "SLOW_ROAD_AREA")
    private Double slowRoadArea;

    @TableField(value = "SLOW_ROAD_BRIDGE_CULVERT")
    private Long slowRoadBridgeCulvert;

    @TableField(value = "RAILING")
    private Long railing;

    @TableField(value = "DRAFT")
    private Long draft;

    @TableField(value = "OTHER_PROTECTION_SERVICE")
    private String otherProtectionService;

    @TableField(value = "ORDER_FIELD")
    private Long orderField;
}
