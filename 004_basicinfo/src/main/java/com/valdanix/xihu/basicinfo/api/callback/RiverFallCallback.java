/*
 * Spring bean implementing RiverFeignClient; list and findOneById both return the callbackResult
 * field inherited from AbstractClientCallback.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.RiverFeignClient;
import com.valdanix.xihu.basicinfo.dto.response.RiverBasicInfo;
import com.valdanix.xihu.basicinfo.dto.response.RiverDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 河道信息 - 熔断处理
 *
 */
@Component
public class RiverFallCallback extends AbstractClientCallback implements RiverFeignClient {
    @Override
    public Result<List<RiverBasicInfo>> list() {
        return callbackResult;
    }

    /**
     * The objectId argument is not read, so the result is the same for any id, null included.
     */
    @Override
    public Result<RiverDTO> findOneById(Long objectId) {
        return callbackResult;
    }
}
