/*
 * Row model for BASIC_PANORAMA that attaches view URLs and an angle to a business entity chosen by
 * type and entityId. It stores coordinates both as separate and as combined string columns.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_PANORAMA
 */
@Data
@TableName("BASIC_PANORAMA")
public class Panorama implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "ENTITY_ID")
    private Long entityId;

    @TableField(value = "LATITUDE")
    private String latitude;

    @TableField(value = "LONGITUDE")
    private String longitude;

    @TableField(value = "TD_URL")
    private String tdUrl;

    /**
     * As in ManageInfo, type is a BusinessTypeEnum converted by the mapping layer, and entityId
     * identifies a row only together with it.
     */
    @TableField(value = "TYPE")
    private BusinessTypeEnum type;

    @TableField(value = "URL")
    private String url;

    @TableField(value = "VIEW_ANGLE")
    private String viewAngle;

    @TableField(value = "LONGITUDE_ANDLATITUDE")
    private String longitudeAndlatitude;

    /**
     * divisionId is a String here, unlike the Long divisionId in MicroWater.
     */
    @TableField(value = "DIVISION_ID")
    private String divisionId;

    @TableField(value = "DISTRICT_NAME")
    private String districtName;

    /**
     * This field and longitudeAndlatitude map two distinct columns, LONGITUDE_AND_LATITUDE and
     * LONGITUDE_ANDLATITUDE, so writing one leaves the other unchanged.
     */
    @TableField(value = "LONGITUDE_AND_LATITUDE")
    private String longitudeAndLatitude;
}
