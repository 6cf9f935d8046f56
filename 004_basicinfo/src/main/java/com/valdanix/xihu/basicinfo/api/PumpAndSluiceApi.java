/*
 * Declares an OpenFeign client that pulls complete lists of sluice gates and pump stations from
 * the basicinfo service, neither call taking parameters, with PumpAndSluiceCallback as the
 * declared fallback.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.PumpAndSluiceCallback;
import com.valdanix.xihu.basicinfo.dto.response.StaWatGateInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpPageDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * 泵闸    Api
 */
@FeignClient(name = "basicinfo", fallback = PumpAndSluiceCallback.class)
public interface PumpAndSluiceApi {


    @GetMapping(value = "feign/listAll/sluiceAll")
    Result<List<StaWatGateInfoDTO>> listSluiceAll();


    /**
     * Both lists share the feign/listAll path prefix and differ only in the last segment.
     */
    @GetMapping(value = "feign/listAll/pumpAll")
    Result<List<StaPumpPageDTO>> listPumpAll();

}
