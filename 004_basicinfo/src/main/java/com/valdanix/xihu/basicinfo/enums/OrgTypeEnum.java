/*
 * One organisation type keyed by the string code "curing"; OrgTypeValueEnum holds the integer
 * form, where the entry with the same label has value 2.
 */
package com.valdanix.xihu.basicinfo.enums;

/**
 * 单位类型编码
 */
public enum OrgTypeEnum {
    CURING("curing", "养护单位");

    private final String code;

    private final String name;

    OrgTypeEnum(String code, String name) {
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
