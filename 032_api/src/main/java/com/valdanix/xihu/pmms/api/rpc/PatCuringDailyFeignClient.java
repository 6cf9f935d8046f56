/*
 * Feign client for two no-argument GET endpoints of the pmms service, one returning daily work-log
 * statistics and one returning patrol events; failed calls fall back to PatCuringDailyCallBack.
 */
package com.valdanix.xihu.pmms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.dto.response.PatCuringDailyDTO;
import com.valdanix.xihu.pmms.api.dto.response.PatEventDTO;
import com.valdanix.xihu.pmms.api.rpc.callback.PatCuringDailyCallBack;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * @description: 工作日志每日统计
 */
@FeignClient(name = "pmms", fallback = PatCuringDailyCallBack.class)
public interface PatCuringDailyFeignClient {
	
	@GetMapping(value = "feign/pat/findDailyList")
	Result<List<PatCuringDailyDTO>> findDailyList();
	
	/**
	 * The same fallback class answers this call as well, so both methods degrade together.
	 */
	@GetMapping(value = "feign/pat/findEventList")
	Result<List<PatEventDTO>>  findEventList();
	
}
