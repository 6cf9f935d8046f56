/*
 * Unchecked exception that carries a message for the caller, taken either as given text or from
 * the getMessage of an ExceptionEnum value.
 */
package com.valdanix.xihu.basicinfo.common.exceptions;

import com.valdanix.xihu.basicinfo.common.enums.ExceptionEnum;

/**
 * 业务异常，消息即返回给调用方的提示
 */
public class UnifiedException extends RuntimeException {

    public UnifiedException(String message) {
        super(message);
    }

    public UnifiedException(ExceptionEnum exceptionEnum) {
        super(exceptionEnum.getMessage());
    }
}
