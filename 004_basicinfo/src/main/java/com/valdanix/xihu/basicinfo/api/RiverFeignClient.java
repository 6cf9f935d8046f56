/*
 * Declares an OpenFeign client for basic river information in the basicinfo service, listing all
 * rivers or fetching one by id, with RiverFallCallback as the declared fallback.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.RiverFallCallback;
import com.valdanix.xihu.basicinfo.dto.response.RiverBasicInfo;
import com.valdanix.xihu.basicinfo.dto.response.RiverDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 河道信息服务feign
 *
 */
@FeignClient(name = "basicinfo", fallback = RiverFallCallback.class)
public interface RiverFeignClient {

   @GetMapping(value = "/feign/river/list")
   Result<List<RiverBasicInfo>> list();

   /**
    * The river id goes out under the objectId query key and yields a full RiverDTO, while list
    * returns RiverBasicInfo entries.
    */
   @GetMapping(value = "/feign/river/findOneById")
   Result<RiverDTO> findOneById(@RequestParam("objectId") Long objectId);
}
