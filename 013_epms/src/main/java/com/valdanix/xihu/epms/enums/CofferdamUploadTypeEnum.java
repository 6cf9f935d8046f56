package com.valdanix.xihu.epms.enums;

/**
 * 围堰上报类型枚举
 */
public enum CofferdamUploadTypeEnum {
    NEW(1, "新建上报"),
    DEMOLITION(2, "拆除上报"),
    ;
    private final Integer index;
    private final String name;

    CofferdamUploadTypeEnum(Integer index, String name) {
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
        for (CofferdamUploadTypeEnum e : values()) {
            if (e.index.equals(index)) {
                return e.name;
            }
        }
        return null;
    }
}
