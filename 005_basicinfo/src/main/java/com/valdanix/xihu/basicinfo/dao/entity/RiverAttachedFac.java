/*
 * Maps a BASIC_RIVER_ATTACHED_FAC row for a facility attached to a river. It holds name and code,
 * and integer type, category and usage codes, each stored beside a name column, plus an integer
 * sub-type with its name. It also holds latitude, longitude and coordinate strings, area, address,
 * contact phone, picture data and count, river and district ids with names, and an ordering value.
 * Only the auto-numbered OBJECTID is generated; callers set every other value, the name columns
 * included.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_RIVER_ATTACHED_FAC
 */
@Data
@TableName("BASIC_RIVER_ATTACHED_FAC")
public class RiverAttachedFac implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField(value = "AREA")
    private Double area;

    @TableField(value = "CATEGORY")
    private Integer category;

    @TableField(value = "FAC_NAME")
    private String facName;

    @TableField(value = "FAC_TYPE")
    private Integer facType;

    @TableField(value = "IS_USE")
    private Integer isUse;

    /**
     * Latitude and longitude are strings, so no numeric range is enforced here, and COORDINATE is
     * a third, separate string.
     */
    @TableField(value = "LATITUDE")
    private String latitude;

    @TableField(value = "LONGITUDE")
    private String longitude;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "SUB_TYPE")
    private Integer subType;

    @TableField(value = "ADDRESS")
    private String address;

    @TableField(value = "SUB_TYPE_NAME")
    private String subTypeName;

    @TableField(value = "CONT_PHONE")
    private String contPhone;

    @TableField(value = "PIC")
    private String pic;

    @TableField(value = "REMARK")
    private String remark;

    @TableField(value = "CODE")
    private String code;

    @TableField(value = "ORDER_FIELD")
    private Long orderField;

    @TableField(value = "RIVER_NAME")
    private String riverName;

    /**
     * Held as Long, while River keeps DISTRICT_ID as Integer, so ids moved between the two need
     * converting.
     */
    @TableField(value = "DISTRICT_ID")
    private Long districtId;

    @TableField(value = "DISTRICT_NAME")
    private String districtName;

    @TableField(value = "PIC_COUNT")
    private Integer picCount;

    @TableField(value = "COORDINATE")
    private String coordinate;

    @TableField(value = "FAC_TYPE_NAME")
    private String facTypeName;

    @TableField(value = "IS_USE_NAME")
    private String isUseName;

    @TableField(value = "CATEGORY_NAME")
    private String categoryName;
}
