/*
 * Unchecked exception that carries an HttpRedirectException as its cause.
 */
package com.valdanix.xihu.thirdpart.application.redirect.exceptions;

/**
 * http请求时，如果接口发生重定向，包装 HttpRedirectException 抛出的运行时异常
 */
public class HttpRedirectRuntimeException extends RuntimeException {

    /**
     * Message is taken from the cause's toString(), or null when cause is null.
     */
    public HttpRedirectRuntimeException(HttpRedirectException cause) {
    super(cause);
  }
}
