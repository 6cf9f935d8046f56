package com.valdanix.xihu.epms.enums;

/**
 * 围堰审批状态枚举
 */
public enum CofferdamStateEnum {
    AUDITED(1, "已审批"),
    FILED(2, "已备案"),
    NOT_AUDITED(3, "未审批(备案)"),
    ;
    private final Integer index;
    private final String name;

    CofferdamStateEnum(Integer index, String name) {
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
        for (CofferdamStateEnum e : values()) {
            if (e.index.equals(index)) {
                return e.name;
            }
        }
        return null;
    }
}
