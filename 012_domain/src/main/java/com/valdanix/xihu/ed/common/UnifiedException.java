/*
 * Unchecked, so it can be thrown without being declared; it carries only a message.
 */
package com.valdanix.xihu.ed.common;

/**
 * 业务异常，消息即返回给调用方的提示
 */
public class UnifiedException extends RuntimeException {

    public UnifiedException(String message) {
        super(message);
    }
}
