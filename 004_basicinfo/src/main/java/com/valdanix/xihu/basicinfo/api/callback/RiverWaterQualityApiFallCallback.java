/*
 * Spring bean implementing RiverWaterQualityApi; riverWaterQualityList returns the callbackResult
 * field inherited from AbstractClientCallback rather than building a map of water quality station
 * lists.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.RiverWaterQualityApi;
import com.valdanix.xihu.basicinfo.dto.WaterQualityStationDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class RiverWaterQualityApiFallCallback extends AbstractClientCallback implements RiverWaterQualityApi {
    @Override
    public Result<Map<String, List<WaterQualityStationDTO>>> riverWaterQualityList() {
        return callbackResult;
    }
}
