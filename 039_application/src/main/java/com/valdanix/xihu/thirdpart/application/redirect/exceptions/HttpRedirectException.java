/*
 * Checked exception that carries an HTTP status and a short cause code alongside the message;
 * SendErrorFilter renders them as "cause: message", e.g. "INVALID_REDIRECT_URL: no protocol: abc".
 */
package com.valdanix.xihu.thirdpart.application.redirect.exceptions;

/**
 * 重定向过程中的异常：带返回给调用方的 http 状态码和原因
 */
public class HttpRedirectException extends Exception {

    private final int nStatusCode;

    private final String errorCause;

    public HttpRedirectException(Throwable throwable, int statusCode, String errorCause) {
        // Reuses the wrapped throwable's message, so the rendered text shows the root failure.
        super(throwable.getMessage(), throwable);
        this.nStatusCode = statusCode;
        this.errorCause = errorCause;
    }

    public HttpRedirectException(String message, int statusCode, String errorCause) {
        super(message);
        this.nStatusCode = statusCode;
        this.errorCause = errorCause;
    }

    public int getStatusCode() {
        return nStatusCode;
    }

    public String getErrorCause() {
        return errorCause;
    }
}
