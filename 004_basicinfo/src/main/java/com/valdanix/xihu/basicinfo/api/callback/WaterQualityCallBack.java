/*
 * Stands in for WaterQualityFeignClient when a call fails. detail, findList and updateWarnState
 * all return the inherited callbackResult and ignore objectid.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.WaterQualityFeignClient;
import com.valdanix.xihu.basicinfo.dto.WaterQualityStationDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class WaterQualityCallBack extends AbstractClientCallback implements WaterQualityFeignClient {

    @Override
    public Result<WaterQualityStationDTO> detail(Long objectid) {
        return callbackResult;
    }

    @Override
    public Result<List<WaterQualityStationDTO>> findList() {
        return callbackResult;
    }

    /**
     * A failed warning-state update yields callbackResult, not a Boolean about the station.
     */
    @Override
    public Result<Boolean> updateWarnState(Long objectid) {
        return callbackResult;
    }
}
