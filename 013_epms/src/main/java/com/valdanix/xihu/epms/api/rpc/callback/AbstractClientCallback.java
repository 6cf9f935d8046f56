/*
 * Holds one failure Result, built once when the class loads, that every fallback subclass returns
 * in place of real data.
 */
package com.valdanix.xihu.epms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;

public abstract class AbstractClientCallback {
    public static final Result callbackResult = Result.fail(String.format("接口调用失败 %s", "触发熔断"));
}
