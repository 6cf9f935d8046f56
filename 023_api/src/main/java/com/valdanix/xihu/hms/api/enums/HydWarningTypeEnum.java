/*
 * Maps a warning subject to its numeric type code and its display name; only one constant is
 * defined.
 */
package com.valdanix.xihu.hms.api.enums;

/**
 * 水文预警主体类型，取值与预警中心的主体类型一致
 */
public enum HydWarningTypeEnum {

    FLOW(3, "流量"),
    /**
     * The lone semicolon ends the constant list, so new constants go above it.
     */
    ;

    private final Integer type;
    private final String name;

    HydWarningTypeEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
