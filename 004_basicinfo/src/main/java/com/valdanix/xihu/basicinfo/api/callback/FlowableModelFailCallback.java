/*
 * Fallback implementation of FlowableModelApi, registered as a Spring bean so Feign can find it.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.FlowableModelApi;
import com.valdanix.xihu.basicinfo.dto.process.ModelDTO;
import com.valdanix.xihu.common.api.Result;

import org.springframework.stereotype.Component;

@Component
public class FlowableModelFailCallback extends AbstractClientCallback implements FlowableModelApi{
    @Override
    public Result<ModelDTO> insert(ModelDTO modelDTO, String token) {
        // Ignores both arguments and returns the inherited callbackResult.
        return this.callbackResult;
    }
}
