/*
 * Declares an OpenFeign client for river data in the basicinfo service: rivers maintained by a
 * curing organisation, rivers picked by id, and a filter list without parameters, each wrapped in
 * Result with RiverApiFallCallback as the fallback.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.RiverApiFallCallback;
import com.valdanix.xihu.basicinfo.dto.response.CuringRiverDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverBasicInfo;
import com.valdanix.xihu.basicinfo.dto.response.RiverDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description 河道服务feign
 */
@FeignClient(name = "basicinfo", fallback = RiverApiFallCallback.class)
public interface RiverApi {
    @GetMapping("feign/river/listByCuringOrgId")
    Result<List<CuringRiverDTO>> listByCuringOrgId(@RequestParam("curingOrgId") Long curingOrgId);

    /**
     * The whole id array is bound to the riverIds query key, and the response list holds RiverDTO
     * entries for those ids.
     */
    @GetMapping("feign/river/listByIds")
    Result<List<RiverDTO>> listByIds(@RequestParam("riverIds") Long[] riverIds);

    @GetMapping("feign/river/filter")
    Result<List<RiverBasicInfo>> filter();
}
