/*
 * Spring bean registered as the PumpStationDataApi fallback, which returns a prepared failure
 * result instead of calling the remote service.
 */
package com.valdanix.xihu.spsms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.basicinfo.dto.response.GatePumpRealDataDTO;
import com.valdanix.xihu.spsms.api.rpc.PumpStationDataApi;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class PumpStationDataApiFallCallback extends AbstractClientCallback implements PumpStationDataApi{


    /**
     * Ignores code and returns the callbackResult inherited from AbstractClientCallback, so every
     * fallback call gets the same object.
     */
    @Override
    public Result<List<GatePumpRealDataDTO>> gatePumpStationData(@RequestParam(value = "code", required = false)String code) {
        return callbackResult;
    }
}
