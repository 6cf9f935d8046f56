/*
 * Unchecked exception, so it passes through methods without throws clauses; the message carries
 * the reason.
 */
package com.valdanix.xihu.thirdpart.api.exceptions;

/**
 * 业务异常：消息即失败原因
 */
public class UnifiedException extends RuntimeException {

    public UnifiedException(String message) {
        super(message);
    }
}
