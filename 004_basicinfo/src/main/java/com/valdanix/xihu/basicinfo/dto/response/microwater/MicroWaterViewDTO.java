/*
 * Carries display data for one water body: its name and administrative division, start and end
 * names and coordinates, managing, responsible and maintenance organizations, maintenance cycle,
 * length or area, water level and attached pictures. It holds no logic; Lombok supplies accessors.
 * The combined start-end name is stored on its own rather than built from the start and end names.
 */
package com.valdanix.xihu.basicinfo.dto.response.microwater;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, toString, and equals and hashCode over every field, including
 * the picture list, so two views are equal only when their picture lists are equal too.
 */
@Data
public class MicroWaterViewDTO {

    /**
     * 主键
     */
    private Long objectid;

    /**
     * 名称
     */
    private String name;


    /**
     * 行政区域 id
     */
    private Long divisionId;

    /**
     * 行政区域
     */
    private String divisionName;


    /**
     * 起点
     */
    private String startName;

    /**
     * 终点
     */
    private String endName;

    /**
     * 起点-终点
     */
    private String startEndName;

    /**
     * 起点坐标
     */
    private String startLonLat;

    /**
     * 终点坐标
     */
    private String endLonLat;

    /**
     * 管理单位
     */
    private String managerOrg;

    /**
     * 责任单位
     */
    private String dutyOrg;

    /**
     * 养护单位
     */
    private String curingOrg;

    /**
     * 养护周期
     */
    private String curingCylce;

    /**
     * 长度/面积
     */
    private String lengthArea;

    /**
     * 水位
     */
    private Double waterLevel;

    /**
     * 图片
     */
    private List<PicSpacePage> pics;
}
