/*
 * A single warning type, code 1. Unlike the other enums it has no lookup by code.
 */
package com.valdanix.xihu.ewc.api.enums;

/**
 * 预警类型
 */
public enum WarningTypeEnum {

    THRESHOLD(1, "阈值预警"),
    ;

    private final Integer type;
    private final String name;

    WarningTypeEnum(Integer type, String name) {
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
