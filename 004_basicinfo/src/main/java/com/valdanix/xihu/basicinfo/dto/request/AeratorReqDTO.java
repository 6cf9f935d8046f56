/*
 * Carries an aerator's attributes from an external request: its river link, code, location, type
 * and enable flag. Position is held twice, as string X/Y coordinates and as a GeoModel point
 * geometry. Photos are a list of strings. Lombok @Data generates accessors and value-based equals
 * and hashCode over every field.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import java.util.List;

import lombok.Data;

/**
 * @description:曝气机-外参dto
 **/
@Data
public class AeratorReqDTO {
    /**
     * 系统id
     */
    private Long objectid;

    /**
     * 河道-id
     */
    private Long riverId;

    /**
     * 河道-名称
     */
    private String riverName;

    /**
     * 曝气机编码
     */
    private String code;

    /**
     * 子流域
     */
    private String subArea;

    /**
     * 位置
     */
    private String location;

    /**
     * X坐标
     */
    private String coordinateX;

    /**
     * Y坐标
     */
    private String coordinateY;

    /**
     * 类型
     */
    private String category;

    /**
     * 规格
     */
    private String specification;

    /**
     * 备注
     */
    private String remark;

    /**
     * 是否启用
     */
    private Integer isUse;

    /**
     * 曝气机照片
     */
    private List<String> pics;

    /**
     * 地理几何点
     */
    private GeoModel<GeoSinPoint> geometry;
    /**
     * 地理要素原名称
     */
    private String name;

    public AeratorReqDTO() {
    }
}
