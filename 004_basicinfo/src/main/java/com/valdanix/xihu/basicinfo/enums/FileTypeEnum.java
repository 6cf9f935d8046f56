/*
 * Two attachment kinds with integer types 1 and 2; the type value, not the ordinal, is the code to
 * compare against.
 */
package com.valdanix.xihu.basicinfo.enums;

/**
 * 附件类型
 */
public enum FileTypeEnum {
    PIC(1, "图片"),
    VIDEO(2, "视频");

    private final Integer type;

    private final String name;

    FileTypeEnum(Integer type, String name) {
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
