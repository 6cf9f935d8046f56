/*
 * Fallback bean for the cofferdam Feign client, named in its @FeignClient annotation, so a failed
 * remote listAll call gets the shared failure result instead.
 */
package com.valdanix.xihu.epms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamDTO;
import com.valdanix.xihu.epms.api.rpc.CofferdamFeignClient;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @Classname CofferdamFeignCallback
 * @Description 围堰Feign客户端fallback
 */
@Component
public class CofferdamFeignCallback extends AbstractClientCallback implements CofferdamFeignClient{
    @Override
    public Result<List<CofferdamDTO>> listAll() {
        // The one shared static instance is returned, so callers should check its failure status
        // before reading any list.
        return callbackResult;
    }
}
