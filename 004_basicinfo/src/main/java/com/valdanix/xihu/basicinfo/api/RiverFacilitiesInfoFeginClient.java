/*
 * Declares an OpenFeign client that fetches the water-system facility details of one river from
 * the basicinfo service, with RiverFacilitiesInfoFallCallback as the declared fallback.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.RiverFacilitiesInfoFallCallback;
import com.valdanix.xihu.basicinfo.dto.response.RiverFacilitiesInfoDetail;
import com.valdanix.xihu.common.api.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 河道水系设施服务feign
 *
 */
@FeignClient(name = "basicinfo", fallback = RiverFacilitiesInfoFallCallback.class)
public interface RiverFacilitiesInfoFeginClient {

   /**
    * The path uses the fegin prefix, as RiverAttachedFacFeginClient does, and returns one detail
    * object rather than a list.
    */
   @GetMapping(value = "/fegin/riverFacilitiesInfo/detailByRiverId" )
   Result<RiverFacilitiesInfoDetail> detailByRiverId(@RequestParam("riverId") Long riverId);

}
