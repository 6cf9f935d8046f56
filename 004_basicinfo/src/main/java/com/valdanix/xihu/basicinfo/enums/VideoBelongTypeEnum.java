/*
 * Platform a video belongs to; type is its numeric code and name its label.
 */
package com.valdanix.xihu.basicinfo.enums;

/**
 * 视频所属平台
 */
public enum VideoBelongTypeEnum {
    SELF_PLATFORM(1, "自建平台"),
    DISTRICT_PLATFORM(2, "区平台");

    /**
     * Numeric code of the platform: 1 for the self-built platform, 2 for the district platform.
     */
    private final Integer type;

    private final String name;

    VideoBelongTypeEnum(Integer type, String name) {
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
