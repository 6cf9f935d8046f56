/*
 * Holds the input for saving or changing one community: its town link, name, office place,
 * contacts, population, area, color, note, polygon outline and sort value. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;

import lombok.Data;

/**
 * @description: 社区入参
 */
@Data
public class DivisionCommunitySaveAndModifyDTO {
    /**
     * Record key; as a Long it can be null, and nothing in this class requires it to be set.
     */
    private Long objectid;
    /**
     * 乡镇id
     */
    private Long townId;

    /**
     * 社区名称
     */
    private String communityName;

    /**
     * 社区地点
     */
    private String officeLocation;

    /**
     * 负责人
     */
    private String principal;

    /**
     * 联系电话
     */
    private String telephone;

    /**
     * 村庄人口
     */
    private Double population;

    /**
     * 面积
     */
    private Double measureArea;

    /**
     * 单位
     */
    private String department;

    /**
     * 联系人
     */
    private String contact;

    /**
     * 联系人电话
     */
    private String contactPhone;

    /**
     * 颜色
     */
    private String color;

    /**
     * 备注
     */
    private String description;

    /**
     * 空间信息(多边形)
     */
    private GeoModel<GeoPolygon> geometryPolygon;

    /**
     * 排序
     */
    private Long orderField;
}
