/*
 * Backs WeatherEarlyWarningApi with a Spring bean whose getAll returns the inherited shared
 * failure result rather than a warning list, so callers must check the failure before reading
 * entries.
 */
package com.valdanix.xihu.thirdpart.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.WeatherEarlyWarningDTO;
import com.valdanix.xihu.thirdpart.api.rpc.WeatherEarlyWarningApi;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * description: 预警接口失败时api
 */
@Component
public class WeatherEarlyWarningFallCallback extends AbstractClientCallback implements WeatherEarlyWarningApi {


    @Override
    public Result<List<WeatherEarlyWarningDTO>> getAll() {
        return callbackResult;
    }
}
