/*
 * Pairs each kind of message with a string code and an integer type number, and Lombok's @Getter
 * generates the read accessors for both.
 */
package com.valdanix.xihu.pmms.api.enums;

import lombok.Getter;

/**
 * 消息类型
 *
 */


@Getter
public enum MessageTypeEnum {

    /**
     * Each code is the constant's name in lower case, and the type numbers run from 1 to 13 in
     * declaration order with no repeats.
     */
    PATROL_RECORD("patrol_record",1),
    SPECIAL_MAINTAIN("special_maintain", 2),
    RIVERWAY("riverway", 3),
    WATER_DISTRIBUTION("water_distribution", 4),
    RIVER_RECTIFICAL("river_rectifical", 5),
    RIPARIAN("riparian", 6),
    SITE_HISTROICAL("site_histroical", 7),
    SELF_EXAMINE("self_examine", 8),
    INTERNATIONAL_SIGNAGE("international_signage", 9),
    OCCUPATION_ILLEGAL("occupation_illegal", 10),
    PIT_PILING("pit_piling", 11),
    RIVER_WATER_USAGE("river_water_usage", 12),
    OCCUPATION_ILLEGAL_MEND("occupation_illegal_mend", 13);
    /**
     * Set only by the constructor and never reassigned.
     */
    private String code;
    private Integer type;

    MessageTypeEnum(String code,Integer type){
        this.code = code;
        this.type = type;
    }

}
