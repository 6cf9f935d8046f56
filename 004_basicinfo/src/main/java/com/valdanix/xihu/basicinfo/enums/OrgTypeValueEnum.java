/*
 * Three organisation kinds with integer values 1 to 3; the CURING entry's label is the same string
 * as OrgTypeEnum.CURING's name.
 */
package com.valdanix.xihu.basicinfo.enums;

/**
 * 单位类型值
 */
public enum OrgTypeValueEnum {
    MANAGE(1, "管理单位"),
    CURING(2, "养护单位"),
    SUPERVISOR(3, "监理单位");

    private final Integer value;

    private final String name;

    OrgTypeValueEnum(Integer value, String name) {
        this.value = value;
        this.name = name;
    }

    public Integer getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
