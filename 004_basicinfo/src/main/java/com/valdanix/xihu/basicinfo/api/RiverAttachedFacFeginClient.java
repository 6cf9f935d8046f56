/*
 * Declares an OpenFeign client that asks the basicinfo service for counts of attached facilities
 * on one river, with RiverAttachedFacFallCallback as the declared fallback.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.RiverAttachedFacFallCallback;
import com.valdanix.xihu.common.api.Result;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 河道附属设施服务feign
 *
 */
@FeignClient(name = "basicinfo", fallback = RiverAttachedFacFallCallback.class)
public interface RiverAttachedFacFeginClient {

   /**
    * The counts come back as a loose String-to-Object map, so callers must know the keys and cast
    * the values themselves.
    */
   @GetMapping(value = "/fegin/riverAttachedFac/countNum" )
   Result<Map<String,Object>> countNum(@RequestParam("riverId") Long riverId);

}
