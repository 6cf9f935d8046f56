/*
 * Fallback for ConstrastStationFeignClient that answers every daily-data request with the shared
 * failure Result.
 */
package com.valdanix.xihu.hms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationEveryDayDataDTO;
import com.valdanix.xihu.hms.api.rpc.ConstrastStationFeignClient;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ConstrastStationCallback extends AbstractClientCallback implements ConstrastStationFeignClient {


    @Override
    public Result<List<HydrologyStationEveryDayDataDTO>> findSiteEveryDayData(Long siteId, String startTime, Integer type) {
        // The arguments are ignored, and the raw Result converts unchecked to the list type, so
        // callers must check for failure first.
        return callbackResult;
    }
}
