/*
 * Maps the six numeric water quality control levels to their display names and looks up a name by
 * its level.
 */
package com.valdanix.xihu.waterenv.api.dto.enums;

/**
 * 水质控制标准级别
 */
public enum WqControlLevelEnum {
    LEVEL1(1L,"Ⅰ类"),
    LEVEL2(2L,"Ⅱ类"),
    LEVEL3(3L,"Ⅲ类"),
    LEVEL4(4L,"Ⅳ类"),
    LEVEL5(5L,"Ⅴ类"),
    LEVEL6(6L,"劣Ⅴ类"),
    ;

    private Long level;

    private String name;

    WqControlLevelEnum(Long level, String name) {
        this.level = level;
        this.name = name;
    }

    public Long getLevel() {
        return level;
    }

    public void setLevel(Long level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static String getNameByLevel (Long level)
    {
        String name = null;
        // Scans in declaration order and stops at the first match, so 3L returns the third
        // constant's name; any other level returns null.
        for (WqControlLevelEnum i : values()) {
            // A null argument throws NullPointerException here.
            if (level.equals(i.getLevel())) {
                name = i.getName();
                break;
            }
        }
        return name;
    }
}
