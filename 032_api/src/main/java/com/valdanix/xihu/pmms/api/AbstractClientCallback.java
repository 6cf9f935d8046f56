/*
 * Supplies one shared failure Result, built once at class load, for subclasses to return.
 */
package com.valdanix.xihu.pmms.api;

import com.valdanix.xihu.common.api.Result;

/**
 * 功能描述: feign降级
 *
 */
public abstract class AbstractClientCallback {

    /**
     * Message joins the call-failed text with the circuit-break reason.
     */
    public static final Result callbackResult = Result.fail(String.format("接口调用失败 %s", "触发熔断"));
}
