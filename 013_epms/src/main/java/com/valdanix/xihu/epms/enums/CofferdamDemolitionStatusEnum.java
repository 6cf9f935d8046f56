package com.valdanix.xihu.epms.enums;

/**
 * 围堰拆除状态枚举
 */
public enum CofferdamDemolitionStatusEnum {
    NOT_DEMOLISHED(1, "未拆除"),
    APPLIED(2, "已申请拆除"),
    DEMOLISHED(3, "已拆除"),
    ;
    private final Integer index;
    private final String name;

    CofferdamDemolitionStatusEnum(Integer index, String name) {
        this.index = index;
        this.name = name;
    }

    public Integer getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * The name of the constant with this index, or null when none has it.
     */
    public static String getNameByIndex(Integer index) {
        for (CofferdamDemolitionStatusEnum e : values()) {
            if (e.index.equals(index)) {
                return e.name;
            }
        }
        return null;
    }
}
