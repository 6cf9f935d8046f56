/*
 * Supplies one prebuilt error response that subclasses share instead of building their own.
 */
package com.valdanix.xihu.basicinfo.dto.rpc;

public abstract class AbstractHikClientCallback {
    // 熔断降级时返回的默认响应
    public static final HikResponse callbackResult = HikResponse.error(String.format("接口调用失败 %s", "触发熔断"));
}
