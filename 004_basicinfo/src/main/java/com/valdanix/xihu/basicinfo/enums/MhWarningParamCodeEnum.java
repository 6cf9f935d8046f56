/*
 * Two parameters whose code strings equal their constant names, so valueOf(code) and a scan over
 * getCode return the same constant.
 */
package com.valdanix.xihu.basicinfo.enums;

/**
 * 窨井预警参数编码
 */
public enum MhWarningParamCodeEnum {
    MH_WARNING("MH_WARNING", "窨井液位预警"),
    MH_WATER_LEVEL("MH_WATER_LEVEL", "窨井水位");

    private final String code;

    private final String name;

    MhWarningParamCodeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
