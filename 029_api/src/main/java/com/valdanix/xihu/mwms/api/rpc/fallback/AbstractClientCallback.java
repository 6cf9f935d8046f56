/*
 * Holds one failed Result, built once at class load, for fallback classes to return.
 */
package com.valdanix.xihu.mwms.api.rpc.fallback;

import com.valdanix.xihu.common.api.Result;

/**
 * 功能描述：抽象类：熔断后的统一结果
 */
public abstract class AbstractClientCallback {
    public static final Result callbackResult = Result.fail(String.format("接口调用失败 %s", "触发熔断"));
}
