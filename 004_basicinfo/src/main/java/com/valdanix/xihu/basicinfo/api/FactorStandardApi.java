/*
 * Declares a Feign client that sends a measured value and a factor id to the waterenv service and
 * gets back, as a Long, the standard level that the value meets.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.FactorStandardApiFallCallback;
import com.valdanix.xihu.common.api.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * This client targets the waterenv service, so its fallback stands in for that service's failures.
 */
@FeignClient(name = "waterenv", fallback = FactorStandardApiFallCallback.class)
public interface FactorStandardApi {

	//根据水质页面传递过来的数值，判断是符合那个级别
	@GetMapping(value = "factor/getFactorStandard")
	Result<Long> getFactorStandard(@RequestParam("value") Double value, @RequestParam("factorId") Long factorId);

}
