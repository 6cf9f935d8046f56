/*
 * Carries one river record as a response object: identifiers, grades, dimensions, water levels,
 * display names beside their coded values, attached files and map geometry. Lombok generates every
 * accessor, equals, hashCode and toString, so the class holds data only and contains no logic.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class RiverDTO {
    /**
     * 主键
     */
    private Long objectId;

    /**
     * 保护区编码
     */
    private Long areaId;

    /**
     * 名称
     */
    private String name;

    /**
     * 编码
     */
    private String code;

    /**
     * 等级
     */
    private Integer riverLevel;
    /**
     * 调蓄情况:蓄水
     */
    private Integer regulationSituation;

    /**
     * 起点
     */
    private String startPoint;

    /**
     * 止点
     */
    private String stopPoint;

    /**
     * 长度
     */
    private Double length;

    /**
     * 水面面积
     */
    private Double waterArea;

    /**
     * 管理
     */
    private Integer manageLevel;

    /**
     * 正常水位
     */
    private Double normalWaterLevel;

    /**
     * 警戒水位
     */
    private Double warningWaterLevel;

    /**
     * 一道防线
     */
    private Double floodLevelOne;

    /**
     * 二道防线
     */
    private Double floodLevelTwo;

    /**
     * 流域Id
     */
    private Integer waterSystemId;

    /**
     * 行政区划Id
     */
    private Integer districtId;

    /**
     * 流域Id
     */
    private String divisionId;

    /**
     * 流域名称
     */
    private String divisionName;

    /**
     * 功能
     */
    private Integer function;

    /**
     * 航道
     */
    private Double navigationWidth;

    /**
     * 规划水面
     */
    private String planningSurfaceWidthBegin;

    /**
     * End value paired with planningSurfaceWidthBegin; both are strings, so nothing here checks
     * they are numeric or ordered.
     */
    private String planningSurfaceWidthEnd;

    /**
     * 现状水面
     */
    private String realSurfaceWidthBegin;

    /**
     * End value paired with realSurfaceWidthBegin, with the same string typing.
     */
    private String realSurfaceWidthEnd;

    /**
     * Held apart from the begin and end strings; nothing in this class derives it from them.
     */
    private Double averageSurfaceWidth;

    /**
     * 规划岸线
     */
    private String planningBankWidthBegin;

    /**
     * End value paired with planningBankWidthBegin.
     */
    private String planningBankWidthEnd;

    /**
     * 现状岸线
     */
    private String realBankWidthBegin;

    /**
     * End value paired with realBankWidthBegin.
     */
    private String realBankWidthEnd;

    /**
     * Stored separately from the bank begin and end strings, like averageSurfaceWidth.
     */
    private Double averageBankWidth;

    /**
     * 河底高程
     */
    private Double bottomElevation;

    /**
     * 日供水量
     */
    private Double dailyWaterFlow;

    /**
     * 防洪流量
     */
    private Double floodControlFlow;

    /**
     * 备注
     */
    private String remark;

    /**
     * 规划水面
     */
    private String planningSurfaceWidth;

    /**
     * 现状水面
     */
    private String realSurfaceWidth;

    /**
     * 规划岸线
     */
    private String planningBankWidth;

    /**
     * 现状岸线
     */
    private String realBankWidth;

    /**
     * Display text for the integer riverLevel; nothing here keeps the two in agreement.
     */
    private String riverLevelName;
    /**
     * Display text for the integer manageLevel.
     */
    private String manageLevelName;
    /**
     * Display text for the integer function.
     */
    private String functionName;
    private Long mainOrgId;

    /**
     * Display name paired with mainOrgId.
     */
    private String mainOrgName;

    /**
     * 河流所在流域
     */
    private String waterSystemName;

    /**
     * 所属区 镇名称
     */
    private String districtName;

    /**
     * 驳岸形式
     */
    private String bargeFormName;

    // 图片信息
    private List<String> picIds;

    // 驳岸面积
    private Double bankArea;

    /**
     * Attachment records for the river; callers should allow for null as well as an empty list.
     */
    private List<RiverFileDTO> riverFileDTOS;

    /**
     * 几何图形-polygon
     */
    private GeoModel<GeoPolygon> geometryPolygon;
    /**
     * 几何图形-multiLine
     */
    private GeoModel<GeoLine> geometryLine;
    /**
     * 几何图形-polygon
     */
    private GeoModel<GeoPolygon> geometryPolygonDotted;

    /**
     * Dotted counterpart of geometryLine, matching how geometryPolygonDotted pairs with
     * geometryPolygon.
     */
    private GeoModel<GeoLine> geometryLineDotted;
    /**
     * 全景信息展示
     */
    private String panoramaPicUrl;
    /**
     * 水利工程-控制
     */
    private Integer controlQua;
    /**
     * 水利工程-控制名称
     */
    private String controlQuaName;

    /**
     * 水利工程-保证
     */
    private Double ensureLevel;
    //排序字段
    private Long orderField;

    /**
     * 流向
     */
    private Integer flowDirection;
}
