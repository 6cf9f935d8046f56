/*
 * Lombok @Data request body for a water-level record, with accessors, equals, hashCode and
 * toString. No field is validated, so any may be null. Location appears three ways, as
 * coordinateX/Y, longitude/latitude strings and a geometry point, and nothing here keeps them
 * consistent.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import java.util.List;

import lombok.Data;

/**
 * @description 水位基础信息
 */
@Data
public class WaterGuageReqDTO {

    /**
     * Record id with no constraint, so it may be null.
     */
    private Long objectid;

    /**
     * 河流id
     */
    private Long riverId;

    /**
     * 河流名称
     */
    private String riverName;

    /**
     * 所属流域
     */
    private String subArea;

    /**
     * 编号
     */
    private String code;

    /**
     * X坐标
     */
    private String coordinateX;

    /**
     * Y坐标
     */
    private String coordinateY;

    /**
     * 描述
     */
    private String remark;

    /**
     * 是否在用
     */
    private Integer isUse;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 图片
     */
    private List<String> pics;

    /**
     * 点位信息
     */
    private GeoModel<GeoSinPoint> geometry;

    /**
     * 名称
     */
    private String name;
}
