/*
 * Declares a Feign client that posts district-platform event data to the "third-part" service.
 * push sends an event, pushProcess sends a processing step, and pushState sends a state change.
 * Each request object becomes the request body, and each response comes back wrapped in Result.
 * DistrictPlatformEventFailCallback supplies the result when a call fails and Feign fallbacks are
 * enabled.
 */
package com.valdanix.xihu.thirdpart.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventProcessPushRequest;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventProcessPushResponse;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventPushRequest;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventPushRespnse;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventStateUpdateRequest;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventStateUpdateResponse;
import com.valdanix.xihu.thirdpart.api.rpc.callback.DistrictPlatformEventFailCallback;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "third-part", fallback = DistrictPlatformEventFailCallback.class)
public interface DistrictPlatformEventApi {

    /**
     * POST is used because the whole request object travels in the body rather than as query
     * parameters.
     */
    @PostMapping(value = "feign/districtPlatform/event/push")
    Result<EventPushRespnse> push(@RequestBody EventPushRequest eventPushRequest);

    @PostMapping(value = "feign/districtPlatform/event/pushProcess")
    Result<EventProcessPushResponse> pushProcess(@RequestBody EventProcessPushRequest eventProcessPushRequest);

    @PostMapping(value = "feign/districtPlatform/event/pushState")
    Result<EventStateUpdateResponse> pushState(@RequestBody EventStateUpdateRequest eventStateUpdateRequest);

}
