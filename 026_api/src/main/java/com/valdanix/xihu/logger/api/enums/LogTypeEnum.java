/*
 * Log type constants that pair a display name with an integer code; ACTION has code 1.
 */
package com.valdanix.xihu.logger.api.enums;

import lombok.Getter;

@Getter
public enum LogTypeEnum {
    ACTION("操作日志", 1)
    ;

    private String name;
    private Integer type;

    LogTypeEnum(String name, Integer type) {
        this.name = name;
        this.type = type;
    }
}
