/*
 * Result of one filter run: a status, plus either the filter's return value or, for FAILED, the
 * exception the processor rethrows.
 */
package com.valdanix.xihu.thirdpart.application.redirect;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 单个过滤器的执行结果
 */
@Data
@NoArgsConstructor
public class HttpRedirectFilterResult {

    private Object result;
    private Throwable exception;
    private ExecutionStatus status;

    public HttpRedirectFilterResult(Object result, ExecutionStatus status) {
        this.result = result;
        this.status = status;
    }

    public HttpRedirectFilterResult(ExecutionStatus status) {
        this.status = status;
    }
}
