/*
 * Gives each map layer kind a numeric layer index and a display name, read through getIndex and
 * getName. The setters overwrite these values on the enum constant itself.
 */
package com.valdanix.xihu.spsms.api.enums;

public enum ArcgisLayerIndexEnum {

    RIVER_GEN_MUL_POINT(0l, "河道通用多点"),
    RIVER_GEN_SIN_POINT(1l, "河道通用单点"),
    RIVER_GEN_LINE(2l, "河道通用线"),
    RIVER(3l, "河道"),
    RIVER_ECO_FACILITIES_REC(4l, "河道生态设施记录"),
    RIVER_DISCHARGE_PORT(5l, "河道入河排污口"),
    RIVER_SIGNBOARD(6l, "河道标志牌"),
    RIVER_FRACTURE_SURFACE(7l, "河道断面"),
    RIVER_HYDROLOGY(8l, "河道水文信息"),
    RIVER_VIDEO(9l, "河道视频监控"),
    RIVER_SED_FRA_SURFACE(10l, "河道淤积断面"),
    RIVER_DIVISION(11l, "行政区划"),
    STATION(12l, "站点"),
    RIVER_POLYGON(13l, "河道多边形"),
    ORG(14l, "单位"),
    DEPARTMENT(15l, "部门"),
    RIVER_ATTACHED_FAC(16l, "河道附属设施"),
    PAT_ROUTE_LINE(18l, "河道巡查路线-线"),
    PAT_ROUTE_POINT(19l, "河道巡查路线-点"),
    PAT_EVENT(20l, "巡查事件");

    /**
     * The index is a boxed Long filled from a long literal for each constant; for example, STATION
     * gets 12 and PAT_EVENT gets 20.
     */
    private Long index;
    private String name;

    ArcgisLayerIndexEnum(Long index, String name) {
        this.index = index;
        this.name = name;
    }

    public Long getIndex() {
        return index;
    }

    /**
     * An enum constant exists only once per JVM, so any change made here is seen by every caller
     * that uses that constant.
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
