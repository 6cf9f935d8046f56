/*
 * Spring bean implementing PumpAndSluiceApi; both no-argument list methods return the
 * callbackResult field inherited from AbstractClientCallback rather than sluice or pump lists.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.PumpAndSluiceApi;
import com.valdanix.xihu.basicinfo.dto.response.StaWatGateInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpPageDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PumpAndSluiceCallback extends AbstractClientCallback implements PumpAndSluiceApi {

    @Override
    public Result<List<StaWatGateInfoDTO>> listSluiceAll() {
        return callbackResult;
    }

    /**
     * Returns the same field as listSluiceAll, so the two results cannot be told apart by content.
     */
    @Override
    public Result<List<StaPumpPageDTO>> listPumpAll() {
        return callbackResult;
    }
}
