/*
 * Feign client with a single method that fetches real-time gate and pump station data from the
 * xihu-datastore service over HTTP. When the remote call fails, PumpStationDataApiFallCallback
 * supplies the result instead.
 */
package com.valdanix.xihu.spsms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.basicinfo.dto.response.GatePumpRealDataDTO;
import com.valdanix.xihu.spsms.api.rpc.callback.PumpStationDataApiFallCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "xihu-datastore", fallback = PumpStationDataApiFallCallback.class)
public interface PumpStationDataApi {

    /**
     * Issues a GET to gatePumpStationData/realData. Because code is optional, a null value leaves
     * the query parameter out.
     */
    @GetMapping("gatePumpStationData/realData")
    Result<List<GatePumpRealDataDTO>> gatePumpStationData(@RequestParam(value = "code", required = false) String code);

}
