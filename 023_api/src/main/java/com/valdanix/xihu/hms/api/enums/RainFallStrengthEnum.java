/*
 * Each constant names the rainfall band that lies below its own upper bound.
 */
package com.valdanix.xihu.hms.api.enums;

/**
 * 降雨强度分级的上限(mm)，自小到大：低于 S_1 为微雨，依次为小雨、中雨、大雨、暴雨，不低于 S_5 为特大暴雨
 */
public enum RainFallStrengthEnum {

    S_1(0.1, "微雨"),
    S_2(10.0, "小雨"),
    S_3(25.0, "中雨"),
    /**
     * Example: 30.0 mm is at least 25.0 and below 50.0, so it falls in 大雨.
     */
    S_4(50.0, "大雨"),
    S_5(250.0, "暴雨"),
    ;

    private final Double value;
    private final String name;

    RainFallStrengthEnum(Double value, String name) {
        this.value = value;
        this.name = name;
    }

    public Double getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
