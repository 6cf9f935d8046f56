/*
 * Maps the kind codes of AI video alarms, 1 to 9, to display names; kind 9, for example, becomes
 * the floating-debris name shown in video alarm responses.
 */
package com.valdanix.xihu.ewc.api.enums;

/**
 * 视频AI告警类型
 */
public enum WarningTypeAIKindEnum {

    GARBAGE(1, "垃圾堆积"),
    OUT_STORE(2, "出店经营"),
    VENDOR(3, "游商"),
    CAR_PARKING(4, "机动车违停"),
    BIKE_PARKING(5, "非机动车违停"),
    ADVERTISEMENT(6, "违规广告"),
    HANGING(7, "沿街晾挂"),
    CROWD(8, "人员聚集"),
    FLOATAGE(9, "河道漂浮物"),
    ;

    private final Integer type;
    private final String name;

    WarningTypeAIKindEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * 按类型取名称，未知类型返回null
     */
    public static String getNameByType(Integer type) {
        // Linear scan; equals against a null argument is false for every constant, so null input
        // returns null, as does any code outside 1 to 9.
        for (WarningTypeAIKindEnum e : values()) {
            if (e.type.equals(type)) {
                return e.name;
            }
        }
        return null;
    }
}
