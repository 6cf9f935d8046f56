/*
 * Enumerates three problem categories, each carrying a Chinese description: signage
 * internationalisation, high soil piles with deep pit piling, and illegal temporary occupation.
 */
package com.valdanix.xihu.pmms.api.enums;

public enum ProblemTypeEnum {

    /**
     * 国际化标识
     */
    INTERNATIONAL_SIGNAGE("标识标牌国际化"),


    /**
     * 高堆土深坑基打桩
     */
    PIT_PILING("高堆土深坑基打桩"),
    /**
     * 违法占用类型
     */
    OCCUPATION_ILLEGAL("临时占用违法违章"),
    ;

    ProblemTypeEnum(final String desc) {
        this.desc = desc;
    }
    String desc;

    public String getDesc() {
        return desc;
    }
}
