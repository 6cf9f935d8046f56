/*
 * Holds one shared failure Result that Feign fallback classes return.
 */
package com.valdanix.xihu.spsms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;

public abstract class AbstractClientCallback {

    public static final Result callbackResult = Result.fail(String.format("接口调用失败 %s", "触发熔断"));
}
