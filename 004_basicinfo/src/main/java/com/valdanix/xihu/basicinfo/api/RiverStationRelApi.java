/*
 * Declares an OpenFeign client that fetches the full list of station-to-river relations from the
 * basicinfo service, with RiverStationRelApiFallCallback as the declared fallback.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.RiverStationRelApiFallCallback;
import com.valdanix.xihu.basicinfo.dto.response.StationRiverRelDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(name = "basicinfo", fallback = RiverStationRelApiFallCallback.class)
public interface RiverStationRelApi {

    @GetMapping(value = "feign/rel/findList")
    Result<List<StationRiverRelDTO>> findList();
}
