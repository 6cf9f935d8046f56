/*
 * Outcome codes and default messages that Result's factory methods copy; Lombok adds constructor
 * and getters.
 */
package com.valdanix.xihu.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 接口返回码
 */
@Getter
@AllArgsConstructor
public enum ApiEnum {

    SUCCESS(1, "success"),
    FAIL(0, "fail");

    private final Integer code;

    private final String message;
}
