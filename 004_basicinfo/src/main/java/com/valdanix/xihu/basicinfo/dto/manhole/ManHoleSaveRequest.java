/*
 * Carries the fields sent to save a manhole record: ids and numbers, ground elevation, location
 * text, owning unit, use type, display order, name and a point geometry.
 */
package com.valdanix.xihu.basicinfo.dto.manhole;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import lombok.Data;

@Data
public class ManHoleSaveRequest {
    /**
     * 编号
     */
    private Long objectid;
    /**
     * 河道编号
     */
    private String mapNo;
    /**
     * 排口编号
     */
    private String expNo;
    /**
     * 地面高程
     */
    private Double surfH;
    /**
     * 地理位置
     */
    private String feature;
    /**
     * 权属单位
     */
    private String surUnit;
     /**
     *   用途
     */
    private Integer useType;
    /**
     *  图形显示
     */
    private GeoModel<GeoSinPoint> geometry;
    /**
     *  窨井名称
     */
    private String manHoleName;
    /**
     *  序号
     */
    private Long orderField;

}
