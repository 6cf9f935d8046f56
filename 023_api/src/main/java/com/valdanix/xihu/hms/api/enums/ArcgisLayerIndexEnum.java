/*
 * Pairs each map layer constant with a numeric index and a display label, both read through
 * getters.
 */
package com.valdanix.xihu.hms.api.enums;

public enum ArcgisLayerIndexEnum {

    RIVER_GEN_MUL_POINT(0L, "河道通用多点"),
    RIVER_GEN_SIN_POINT(1L, "河道通用单点"),
    RIVER_GEN_LINE(2L, "河道通用线"),
    RIVER(3L, "河道"),
    RIVER_ECO_FACILITIES_REC(4L, "河道生态设施记录"),
    RIVER_DISCHARGE_PORT(5L, "河道入河排污口"),
    RIVER_SIGNBOARD(6L, "河道标志牌"),
    RIVER_FRACTURE_SURFACE(7L, "河道断面"),
    RIVER_HYDROLOGY(8L, "河道水文信息"),
    RIVER_VIDEO(9L, "河道视频监控"),
    RIVER_SED_FRA_SURFACE(10L, "河道淤积断面"),
    RIVER_DIVISION(11L, "行政区划"),
    STATION(12L, "站点"),
    RIVER_POLYGON(13L, "河道多边形"),
    ORG(14L, "单位"),
    DEPARTMENT(15L, "部门"),
    RIVER_ATTACHED_FAC(16L, "河道附属设施"),
    /**
     * Index 17 is unused, so from this constant on the index no longer equals ordinal(); for
     * example, PAT_ROUTE_LINE has ordinal 17 but index 18.
     */
    PAT_ROUTE_LINE(18L, "河道巡查路线-线"),
    PAT_ROUTE_POINT(19L, "河道巡查路线-点"),
    PAT_EVENT(20L, "巡查事件"),

    ;

    private Long index;
    private String name;

    private ArcgisLayerIndexEnum(Long index, String name) {
        this.index = index;
        this.name = name;
    }

    public Long getIndex() {
        return index;
    }

    /**
     * Enum constants are single shared instances, so this setter, like setName, changes the value
     * that every caller sees.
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
