/*
 * Stands in for EventApi when a remote add call fails, answering with the shared failed Result.
 */
package com.valdanix.xihu.ed.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ed.api.dto.request.EventAddRequest;
import com.valdanix.xihu.ed.api.rpc.EventApi;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * Registered as a Spring bean so Feign can find it as the fallback.
 */
@Component
public class EventApiFallCallback extends AbstractClientCallback implements EventApi {

    @Override
    public Result<Long> add(@RequestHeader(value = "token") String token, @RequestBody EventAddRequest req){
        return callbackResult;
    }
}
