/*
 * Six notice kinds numbered 1 to 6 in declaration order; type is the ordinal plus one, and no
 * lookup by type is declared.
 */
package com.valdanix.xihu.basicinfo.enums;

/**
 * 通知业务类型
 */
public enum NoticeTypeEnum {
    WATER_QUALITY(1, "水质"),
    WATER_LEVEL(2, "水位"),
    RAIN(3, "雨量"),
    FLUX(4, "流量"),
    DEFENSE(5, "防御任务"),
    PONDING_POINT(6, "积水点");

    private final Integer type;

    private final String name;

    NoticeTypeEnum(Integer type, String name) {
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
