/*
 * Declares an OpenFeign client for river fracture-surface records in the basicinfo service,
 * fetched either for one object at a point in time or as a complete list, with
 * RiverFractureSurfaceCallBack as the declared fallback.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.RiverFractureSurfaceCallBack;
import com.valdanix.xihu.basicinfo.dto.response.RiverFractureSurfaceDTO;
import com.valdanix.xihu.common.api.Result;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "basicinfo", fallback = RiverFractureSurfaceCallBack.class)
public interface RiverFractureSurfaceFeignClient {
    /**
     * The keys are the ones the server reads, objectid and time; dateTime goes in the pattern basicinfo parses.
     */
    @GetMapping(value = "/feign/riverFractureSurface/listById" )
    Result<List<RiverFractureSurfaceDTO>> listById(@RequestParam("objectid") Long objectid, @RequestParam("time") @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss") LocalDateTime dateTime);

    /**
     * Takes no arguments and returns every record the endpoint yields, in the same
     * RiverFractureSurfaceDTO shape as listById.
     */
    @GetMapping(value = "/feign/riverFractureSurface/findALLlist2" )
    Result<List<RiverFractureSurfaceDTO>> findALLlist2();


}
