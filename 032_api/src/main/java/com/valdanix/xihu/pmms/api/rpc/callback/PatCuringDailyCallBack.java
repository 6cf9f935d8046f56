/*
 * Fallback bean for PatCuringDailyFeignClient that answers both the daily list and the event list
 * with the inherited callbackResult when the pmms call fails.
 */
package com.valdanix.xihu.pmms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.AbstractClientCallback;
import com.valdanix.xihu.pmms.api.dto.response.PatCuringDailyDTO;
import com.valdanix.xihu.pmms.api.dto.response.PatEventDTO;
import com.valdanix.xihu.pmms.api.rpc.PatCuringDailyFeignClient;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PatCuringDailyCallBack extends AbstractClientCallback implements PatCuringDailyFeignClient {

	/**
	 * Stands in for the remote call; no list is built here.
	 */
	@Override
	public Result<List<PatCuringDailyDTO>> findDailyList() {
		return callbackResult;
	}

	@Override
	public Result<List<PatEventDTO>> findEventList() {
		return callbackResult;
	}
}
