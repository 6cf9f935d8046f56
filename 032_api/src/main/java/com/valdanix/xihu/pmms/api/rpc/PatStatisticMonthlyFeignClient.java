/*
 * Feign client that requests monthly patrol event statistics from the pmms service for a time
 * range, using PatStatisticMonthlyCallBack when the call fails.
 */
package com.valdanix.xihu.pmms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.dto.response.PatStatisticMonthlyDTO;
import com.valdanix.xihu.pmms.api.rpc.callback.PatStatisticMonthlyCallBack;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @description: 巡查事件月统计
 */
@FeignClient(name = "pmms", fallback = PatStatisticMonthlyCallBack.class)
public interface PatStatisticMonthlyFeignClient {
	
	/**
	 * Both bounds are sent as plain strings, so their format is whatever the server parses;
	 * nothing on this side checks them.
	 */
	@GetMapping(value = "feign/patStatisticMonthly/statistic")
	Result<List<PatStatisticMonthlyDTO>> patStatisticMonthly(@RequestParam String startTime, @RequestParam String endTime);
	
}
