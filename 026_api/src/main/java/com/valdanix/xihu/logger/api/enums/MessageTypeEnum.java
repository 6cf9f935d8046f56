/*
 * Enumerates message kinds, each pairing a string code with a numeric type exposed through Lombok
 * getters.
 */
package com.valdanix.xihu.logger.api.enums;

import lombok.Getter;

/**
 * 消息类型
 */
@Getter
public enum MessageTypeEnum {

    /**
     * The only constant, with code "logger" and type 1.
     */
    LOGGER("logger", 1);

    private String code;
    private Integer type;

    MessageTypeEnum(String code, Integer type) {
        this.code = code;
        this.type = type;
    }
}
