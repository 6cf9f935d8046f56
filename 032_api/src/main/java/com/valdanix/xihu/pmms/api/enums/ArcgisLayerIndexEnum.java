/*
 * Lists the GIS service layers by numeric layer index and Chinese label, one fixed index per
 * river, facility, patrol or report layer. The indices are not contiguous, so a constant's
 * ordinal() is not its layer index, and no lookup from index back to constant is offered here.
 */
package com.valdanix.xihu.pmms.api.enums;

/**
 * gis服务图层索引枚举
 */
public enum ArcgisLayerIndexEnum {
    /**
     * 一般多点
     */
    RIVER_GEN_MUL_POINT(0L, "河道通用多点"),
    /**
     * 一般单点
     */
    RIVER_GEN_SIN_POINT(1L, "河道通用单点"),
    /**
     * 一般线
     */
    RIVER_GEN_LINE(2L, "河道通用线"),
    /**
     * 河道面
     */
    RIVER(3L, "河道"),
    /**
     * 生态设施记录
     */
    RIVER_ECO_FACILITIES_REC(4L, "河道生态设施记录"),
    /**
     * 排水口
     */
    RIVER_DISCHARGE_PORT(5L, "河道入河排污口"),
    /**
     * 标识牌
     */
    RIVER_SIGNBOARD(6L, "河道标志牌"),
    /**
     * 断面信息
     */
    RIVER_FRACTURE_SURFACE(7L, "河道断面"),
    /**
     * 水文信息
     */
    RIVER_HYDROLOGY(8L, "河道水文信息"),
    /**
     * 视频监控
     */
    RIVER_VIDEO(9L, "河道视频监控"),
    /**
     * 淤积断面
     */
    RIVER_SED_FRA_SURFACE(10L, "河道淤积断面"),
    /**
     * 行政区划
     */
    RIVER_DIVISION(11L, "行政区划"),
    /**
     * 站点， 测试点， 排口点，定时检测 等等
     */
    STATION(12L, "站点"),
    /**
     * 通用面
     */
    RIVER_POLYGON(13L, "河道多边形"),
    /**
     * 单位
     */
    ORG(14L, "单位"),
    /**
     * 部门
     */
    DEPARTMENT(15L, "部门"),
    /**
     * 河道附属设施
     */
    RIVER_ATTACHED_FAC(16L, "河道附属设施"),
    /**
     * 路线 巡查路线-线
     */
    PAT_ROUTE_LINE(18L, "河道巡查路线-线"),
    /**
     * 路线 巡查路线-点
     */
    PAT_ROUTE_POINT(19L, "河道巡查路线-点"),
    /**
     * 巡查事件
     */
    PAT_EVENT(20L, "巡查事件"),

    /**
     * 随手拍-人员上报
     */
     PERSONNEL_REPORT(74L,"随手拍-人员上报");

    /**
     * 索引
     */
    private Long index;

    /**
     * 名称
     */
    private String name;

    /**
     * Each index is unique across the constants. From PAT_ROUTE_LINE on, the ordinal trails the
     * index: PAT_ROUTE_LINE has ordinal 17 but index 18, and PERSONNEL_REPORT has ordinal 20 but
     * index 74.
     */
    ArcgisLayerIndexEnum(Long index, String name) {
        this.index = index;
        this.name = name;
    }

    public Long getIndex() {
        return index;
    }

    /**
     * Each constant is a single shared instance, so an index set here is what every later caller
     * reads for that layer.
     */
    public void setIndex(Long index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
