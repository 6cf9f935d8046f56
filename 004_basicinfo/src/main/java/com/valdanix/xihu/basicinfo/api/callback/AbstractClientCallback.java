/*
 * Base class holding the single failure Result that the fallback subclasses return.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.common.api.Result;

/**
 * AbstractClientCallback
 * 
 * 抽象call back
 *
 */
public abstract class AbstractClientCallback {


    /**
     * The raw type lets this one shared instance be returned from methods of any Result<T>
     * signature; the message reports a failed call caused by a tripped circuit breaker.
     */
    public static final Result callbackResult = Result.fail(String.format("接口调用失败 %s", "触发熔断"));
}
