/*
 * Supplies one shared failure Result that fallback subclasses return instead of remote answers.
 */
package com.valdanix.xihu.logger.api;

import com.valdanix.xihu.common.api.Result;

public abstract class AbstractClientCallback {

    public static final Result callbackResult = Result.fail(String.format("接口调用失败 %s", "触发熔断"));


}
