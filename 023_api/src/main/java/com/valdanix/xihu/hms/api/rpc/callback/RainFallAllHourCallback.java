/*
 * Fallback for the hourly rainfall client; it returns the shared failure Result whatever time
 * range is asked for.
 */
package com.valdanix.xihu.hms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.api.dto.response.RainFallAllHourDTO;
import com.valdanix.xihu.hms.api.rpc.RainFallAllHourFeignClient;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class RainFallAllHourCallback extends AbstractClientCallback implements RainFallAllHourFeignClient {

    @Override
    public Result<List<RainFallAllHourDTO>> findList(@RequestParam String startTime, @RequestParam String endTime) {
        return callbackResult;
    }
}
