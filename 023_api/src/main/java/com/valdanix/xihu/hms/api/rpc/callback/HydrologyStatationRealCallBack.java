/*
 * Fallback for the real-time hydrology client: each method returns the callbackResult inherited
 * from AbstractClientCallback.
 */
package com.valdanix.xihu.hms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationBasicAndRealDTO;
import com.valdanix.xihu.hms.api.rpc.HydrologyStationRealApi;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * A Spring bean, so Feign can look this fallback up.
 */
@Component
public class HydrologyStatationRealCallBack extends AbstractClientCallback implements HydrologyStationRealApi {


    @Override
    public Result<List<HydrologyStationBasicAndRealDTO>> findListReal() {
        return super.callbackResult;
    }

    @Override
    public Result<List<HydrologyStationBasicAndRealDTO>> findListRealByType(String monitorType) {
        // monitorType is ignored, so this gives the same result as findListReal.
        return super.callbackResult;
    }
}
