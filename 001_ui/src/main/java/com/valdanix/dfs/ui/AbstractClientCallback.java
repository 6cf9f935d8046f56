package com.valdanix.dfs.ui;

import com.valdanix.dto.Result;

/**
 * Base for the dfs Feign fallbacks; every fallback method returns the one shared failure Result below.
 */
public abstract class AbstractClientCallback {

	public static final Result callbackResult = new Result<>(-1, null, String.format("接口调用失败 %s", "触发熔断"));

}
