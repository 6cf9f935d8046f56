/*
 * Supplies one shared failed Result for fallback classes to return.
 */
package com.valdanix.xihu.ed.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;

/**
 * @Description: rpc接口 统一断路返回类
 */
public abstract class AbstractClientCallback {

    /**
     * Formats to 接口调用失败 触发熔断.
     */
    public final static Result callbackResult =
            Result.fail(String.format("接口调用失败 %s", "触发熔断"));

}
