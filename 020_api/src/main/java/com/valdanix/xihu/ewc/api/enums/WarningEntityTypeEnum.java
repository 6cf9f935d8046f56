/*
 * Maps numeric subject-type codes to display names. The codes skip 6, so getNameByType(6) returns
 * null like any other unknown code.
 */
package com.valdanix.xihu.ewc.api.enums;

/**
 * 预警主体类型；名称与水文站的监测类型一致
 */
public enum WarningEntityTypeEnum {

    RAIN_FALL(1, "雨量"),
    WATER_LEVEL(2, "水位"),
    FLUX(3, "流量"),
    WATER_QUALITY(4, "水质"),
    MAN_HOLE(5, "窨井"),
    VIDEO_ALARM(7, "视频"),
    ;

    private final Integer type;
    private final String name;

    WarningEntityTypeEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * 按类型取名称，未知类型返回null
     */
    public static String getNameByType(Integer type) {
        // Linear scan over the constants; equals against a null argument is false for every
        // constant, so null input also returns null.
        for (WarningEntityTypeEnum e : values()) {
            if (e.type.equals(type)) {
                return e.name;
            }
        }
        return null;
    }
}
