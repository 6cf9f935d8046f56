/*
 * Lists the kinds of entity a spatial analysis can link to, each with an integer index and a
 * Chinese label.
 */
package com.valdanix.xihu.asiangames.enums;

/**
 * @description: 空间分析的实体关联表类型
 */
public enum SpatialAnalysisRelTypeEnum {
    WATER_LEVEL(1, "水位"),
    RAIN_FALL(2, "雨量"),
    FLUX(3, "流量"),
    WATER_QUALITY(4, "水质"),
    VIDEO(5, "视频"),

    PUMP_SLUICE_STATION(6, "闸泵闸"),
    VEHICLE(7, "车船"),
    LAW_ENFORCEMENT_SQUADRON(8, "执法中队"),
    ENV_SANITATION_OFFICE(9, "环卫站所"),
    WAREHOUSE(10, "仓库");

    /**
     * Indexes run from 1 to 10 in declaration order, while ordinal() starts at 0, so stored codes
     * should come from getIndex.
     */
    SpatialAnalysisRelTypeEnum(Integer index, String name) {
        this.index = index;
        this.name = name;
    }
    private Integer index;

    private String name;

    public Integer getIndex() {
        return index;
    }

    /**
     * Each constant is a single shared instance, so these setters change its values for every user
     * in the JVM.
     */
    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
