/*
 * Feign client that posts a new event to the ed service, with a failure fallback.
 */
package com.valdanix.xihu.ed.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ed.api.dto.request.EventAddRequest;
import com.valdanix.xihu.ed.api.rpc.callback.EventApiFallCallback;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * Calls go to the service registered as ed; on failure EventApiFallCallback answers instead.
 */
@FeignClient(name = "ed", fallback = EventApiFallCallback.class)
public interface EventApi {

    /**
     * Sends the token as a request header and the request object as the body.
     */
    @PostMapping("feign/event/add")
    Result<Long> add(@RequestHeader("token") String token, @RequestBody EventAddRequest req);

}
