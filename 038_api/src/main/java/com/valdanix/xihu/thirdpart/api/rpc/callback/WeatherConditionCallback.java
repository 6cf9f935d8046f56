/*
 * Backs WeatherConditionApi with a stateless Spring bean; history ignores the requested time and
 * returns the inherited shared failure result, so any time value yields the same object.
 */
package com.valdanix.xihu.thirdpart.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.WeatherByTimeDTO;
import com.valdanix.xihu.thirdpart.api.rpc.WeatherConditionApi;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 气象信息API接口熔断降级
 * </p>
 *
 */
@Component
public class WeatherConditionCallback extends AbstractClientCallback implements WeatherConditionApi {
    @Override
    public Result<WeatherByTimeDTO> history(@RequestParam String time) {
        return callbackResult;
    }
}
