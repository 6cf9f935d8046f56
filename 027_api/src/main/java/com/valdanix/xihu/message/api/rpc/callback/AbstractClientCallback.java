/*
 * Holds one shared failure result for fallbacks to return when a call is cut off.
 */
package com.valdanix.xihu.message.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;

/**
 * 熔断时统一返回的失败结果
 */
public abstract class AbstractClientCallback {

    /**
     * Built once when the class loads and shared by every user of it.
     */
    public static final Result callbackResult = Result.fail(String.format("接口调用失败 %s", "触发熔断"));

}
