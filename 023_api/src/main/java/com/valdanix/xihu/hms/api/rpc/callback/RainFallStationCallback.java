/*
 * Fallback for the rainfall station client, returning the shared failure Result in place of
 * warning records.
 */
package com.valdanix.xihu.hms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningDTO;
import com.valdanix.xihu.hms.api.rpc.RainFallStationFeignClient;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a bean because Feign looks up its fallback in the Spring context.
 */
@Component
public class RainFallStationCallback extends AbstractClientCallback implements RainFallStationFeignClient {

    @Override
    public Result<List<HydrologyStationWarningDTO>> findListByType() {
        return callbackResult;
    }
}
