/*
 * Message levels coded 1 to 3, where a higher code means a more urgent warning.
 */
package com.valdanix.xihu.ewc.api.enums;

/**
 * 预警消息级别，自低到高
 */
public enum WarningMsgLevelEnum {

    REMIND(1, "提醒"),
    PREPARE(2, "准备"),
    IMMEDIATELY(3, "紧急"),
    ;

    private final Integer level;
    private final String name;

    WarningMsgLevelEnum(Integer level, String name) {
        this.level = level;
        this.name = name;
    }

    public Integer getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    /**
     * 按级别取名称，未知级别返回null
     */
    public static String getNameByType(Integer level) {
        // Despite its name this lookup takes a level; a null or unknown level, such as 0 or 4,
        // falls through to null.
        for (WarningMsgLevelEnum e : values()) {
            if (e.level.equals(level)) {
                return e.name;
            }
        }
        return null;
    }
}
