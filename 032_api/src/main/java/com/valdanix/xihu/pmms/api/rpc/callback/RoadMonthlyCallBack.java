/*
 * Fallback bean for RoadMonthlyFeignClient that returns the inherited callbackResult when the
 * monthly sweeping request fails.
 */
package com.valdanix.xihu.pmms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.AbstractClientCallback;
import com.valdanix.xihu.pmms.api.dto.response.RoadCuringMonthlyDTO;
import com.valdanix.xihu.pmms.api.rpc.RoadMonthlyFeignClient;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class RoadMonthlyCallBack extends AbstractClientCallback implements RoadMonthlyFeignClient {

    /**
     * Builds no list and simply returns the shared field.
     */
    @Override
    public Result<List<RoadCuringMonthlyDTO>> findMonthlyList() {
        return callbackResult;
    }
}
