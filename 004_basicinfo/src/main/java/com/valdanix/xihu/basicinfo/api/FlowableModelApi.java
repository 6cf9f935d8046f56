/*
 * Declares a remote client for the "co-processing" service that posts a model to
 * "flowable/model/insert" and returns the wrapped ModelDTO; Spring Cloud may substitute
 * FlowableModelFailCallback when fallback support is enabled.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.FlowableModelFailCallback;
import com.valdanix.xihu.basicinfo.dto.process.ModelDTO;
import com.valdanix.xihu.common.api.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@SuppressWarnings("all")
@FeignClient(value = "co-processing", fallback = FlowableModelFailCallback.class)
public interface FlowableModelApi {

    /**
     * The DTO travels as the JSON request body, and the token is sent as a "token" HTTP header.
     */
    @PostMapping("flowable/model/insert")
    Result<ModelDTO> insert(@RequestBody final ModelDTO modelDTO
            , @RequestHeader("token") String token);

}
