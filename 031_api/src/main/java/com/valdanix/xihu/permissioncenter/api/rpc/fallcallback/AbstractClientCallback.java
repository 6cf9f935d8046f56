/*
 * Holds one static failure Result, built once when the class loads and then shared.
 */
package com.valdanix.xihu.permissioncenter.api.rpc.fallcallback;

import com.valdanix.xihu.common.api.Result;

/**
 * 熔断时统一返回的失败结果
 */
public abstract class AbstractClientCallback {

    /**
     * The format call fills %s with the circuit-breaker text.
     */
    public static final Result callbackResult = Result.fail(String.format("接口调用失败 %s", "触发熔断"));

}
