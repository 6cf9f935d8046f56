/*
 * Fallback bean for PatStatisticMonthlyFeignClient that returns the inherited callbackResult when
 * the statistics request to pmms fails.
 */
package com.valdanix.xihu.pmms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.AbstractClientCallback;
import com.valdanix.xihu.pmms.api.dto.response.PatStatisticMonthlyDTO;
import com.valdanix.xihu.pmms.api.rpc.PatStatisticMonthlyFeignClient;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PatStatisticMonthlyCallBack extends AbstractClientCallback implements PatStatisticMonthlyFeignClient {
	/**
	 * Both range bounds are ignored, so every range yields the same result.
	 */
	@Override
	public Result<List<PatStatisticMonthlyDTO>> patStatisticMonthly(String startTime, String endTime) {
		return callbackResult;
	}
}
