/*
 * Four facility shape kinds with string codes "1" to "4"; compare with equals on getCode, since
 * the codes are Strings, not integers.
 */
package com.valdanix.xihu.basicinfo.enums;

/**
 * 河道设施图形类型编码
 */
public enum GeoCodeEnum {
    FACILITIES_DRAFT("1", "吃水线"),
    FACILITIES_RAILING("2", "栏杆"),
    FACILITIES_BRIDGE("3", "慢行道桥涵"),
    FACILITIES_OTHER("4", "其他防护设施");

    private final String code;

    private final String name;

    GeoCodeEnum(String code, String name) {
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
