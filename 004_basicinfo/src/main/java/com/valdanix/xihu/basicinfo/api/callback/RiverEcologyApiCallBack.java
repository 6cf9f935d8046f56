/*
 * Spring bean implementing RiverEcologyApiFeignClient; its three no-argument list methods return
 * the callbackResult field inherited from AbstractClientCallback rather than facility, green
 * shoreline or eco facility records.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.RiverEcologyApiFeignClient;
import com.valdanix.xihu.basicinfo.dto.response.GreenShorelineDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverEcoFacRecDetail;
import com.valdanix.xihu.basicinfo.dto.response.RiverFacilitiesInfoDetail;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @title: RiverEcologyApiCallBack
 */
@Component
public class RiverEcologyApiCallBack extends AbstractClientCallback implements RiverEcologyApiFeignClient {
    @Override
    public Result<List<RiverFacilitiesInfoDetail>> listFacilities() {
        return callbackResult;
    }

    @Override
    public Result<List<GreenShorelineDTO>> listGreen() {
        return callbackResult;
    }

    /**
     * Returns the same field as listFacilities and listGreen, even though each method declares a
     * different element type.
     */
    @Override
    public Result<List<RiverEcoFacRecDetail>> listEcFa() {
        return callbackResult;
    }
}
