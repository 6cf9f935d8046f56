/*
 * Single parameter whose code string equals its constant name, so valueOf(code) and a scan over
 * getCode return the same constant.
 */
package com.valdanix.xihu.basicinfo.enums;

/**
 * 管线预警参数编码
 */
public enum LineWarningParamCodeEnum {
    LB_WARNING("LB_WARNING", "管线液位预警");

    private final String code;

    private final String name;

    LineWarningParamCodeEnum(String code, String name) {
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
