/*
 * Maps the numeric message level codes 1 to 3 to enum constants, each with a Chinese label, and
 * looks a constant up by its code.
 */
package com.valdanix.xihu.message.api.enums;

import lombok.Getter;

@Getter
public enum MessageLevelEnum {
    EXCUTE(1,"执行消息"),
    REMIND(2,"提醒消息"),
    IMPORTANT(3,"重要消息"),
    ;

    private Integer type;
    private String desc;

    MessageLevelEnum(Integer type, String desc){
        this.type = type;
        this.desc = desc;
    }
    /**
     * Scans every constant; an unknown or null code matches none and yields null, so callers must
     * check the result.
     */
    public static MessageLevelEnum getEnumByType(Integer type) {
        MessageLevelEnum dataTypeEnum = null;
        for (MessageLevelEnum enums : values()) {
            if (enums.getType().equals(type)) {
                dataTypeEnum = enums;
            }
        }
        return dataTypeEnum;
    }
}
