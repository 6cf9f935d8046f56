package com.valdanix.xihu.epms.enums;

/**
 * 围堰上报状态枚举
 */
public enum CofferdamUploadStateEnum {
    UNSUBMITTED(1, "待提交"),
    TO_AUDIT(2, "待审核"),
    ADOPTED(3, "已通过"),
    REFUSED(4, "已拒绝"),
    ;
    private final Integer index;
    private final String name;

    CofferdamUploadStateEnum(Integer index, String name) {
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
        for (CofferdamUploadStateEnum e : values()) {
            if (e.index.equals(index)) {
                return e.name;
            }
        }
        return null;
    }
}
