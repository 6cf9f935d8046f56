/*
 * Maps camera type codes 0 to 3 to labels; no lookup method is declared, so a lookup must scan
 * values() and compare getNum.
 */
package com.valdanix.xihu.basicinfo.enums;

/**
 * 摄像机类型（海康 cameraType 编码）
 */
public enum CameraTypeEnum {
    QIANG(0, "枪机"),
    BAN(1, "半球"),
    KUAI(2, "快球"),
    YUN(3, "带云台枪机");

    private final Integer num;

    private final String name;

    CameraTypeEnum(Integer num, String name) {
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
