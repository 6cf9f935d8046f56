/*
 * Maps pixel codes to labels; codes start at 1, so num is the ordinal plus one, and any lookup
 * must compare getNum, not the ordinal.
 */
package com.valdanix.xihu.basicinfo.enums;

/**
 * 摄像机像素（海康 pixel 编码）
 */
public enum CameraPixelEnum {
    NORMAL(1, "普通像素"),
    ONE(2, "130万高清"),
    TWO(3, "200万高清"),
    THREE(4, "300万高清");

    private final Integer num;

    private final String name;

    CameraPixelEnum(Integer num, String name) {
        this.num = num;
        this.name = name;
    }

    public Integer getNum() {
        return num;
    }

    public String getName() {
        return name;
    }
}
