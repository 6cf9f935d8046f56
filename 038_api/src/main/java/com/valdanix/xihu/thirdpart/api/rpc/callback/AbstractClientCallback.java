/*
 * Holds one failure Result, built once at class load, that every subclass fallback hands back.
 */
package com.valdanix.xihu.thirdpart.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;

/**
 * description: RPC接口触发熔断时，默认返回该结果
 */
public abstract class AbstractClientCallback {

    public final static Result callbackResult = Result.fail(String.format("接口调用失败 %s", "触发熔断"));

}
