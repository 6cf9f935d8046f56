/*
 * Registers a Spring bean implementing DistrictPlatformEventApi for the event push, process push
 * and state push requests, with no remote call and no state. Unlike the other fallbacks in this
 * package, each method returns null rather than the inherited failure result.
 */
package com.valdanix.xihu.thirdpart.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventProcessPushRequest;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventProcessPushResponse;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventPushRequest;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventPushRespnse;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventStateUpdateRequest;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventStateUpdateResponse;
import com.valdanix.xihu.thirdpart.api.rpc.DistrictPlatformEventApi;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 事件API
 * </p>
 *
 */
@Component
public class DistrictPlatformEventFailCallback extends AbstractClientCallback implements DistrictPlatformEventApi {



    /**
     * Because the result here is null, a caller that reads it without a null check would get a
     * NullPointerException.
     */
    @Override
    public Result<EventPushRespnse> push(EventPushRequest req) {
        return null;
    }

    @Override
    public Result<EventProcessPushResponse> pushProcess(EventProcessPushRequest req){
        return null;
    }

    @Override
    public Result<EventStateUpdateResponse> pushState(EventStateUpdateRequest req){
        return null;
    }
}
