/*
 * Maps hydrological warning parameter kinds to code strings and display labels, both read through
 * getters.
 */
package com.valdanix.xihu.hms.api.enums;

public enum HydWarningParamCodeEnum {

    WL_SATETY("WL000001", "保证水位"),
    WL_WARNING("WL000002", "警戒水位"),
    WL_TWENTY("WL000003", "二十年洪水位阈值"),
    WL_FIFTY("WL000004", "五十年洪水位阈值"),
    RF_SIXTY("RF000001", "六十分钟预警阈值"),
    RF_EIGHTY("RF000002", "180分钟预警阈值"),
    /**
     * This code is a two-character prefix, not a full eight-character code like the other entries.
     */
    RM_PREFIX("RM", "雨量分钟阈值前缀"),
    FD_WARNING("FD000001", "预警阈值"),
    FD_IDEAL("FD000002", "理想阈值"),

    ;

    private String code;
    private String name;

    HydWarningParamCodeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Each enum constant is one shared instance, so changing its code here alters it for every
     * caller.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
