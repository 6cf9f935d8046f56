/*
 * Fallback bean for HydrologyStationFeignClient that answers a failed station export detail call
 * with the shared failure Result.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.HydrologyStationFeignClient;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationExportDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * HydrologyStationFeignCallBack
 * 
 *
 */
@Component
public class HydrologyStationFeignCallBack extends AbstractClientCallback implements HydrologyStationFeignClient {

    @Override
    public Result<List<HydrologyStationExportDTO>> detail(Long id, String time, Integer type) {
        // id, time and type are all ignored, so every failed request returns the identical
        // instance.
        return callbackResult;
    }

}
