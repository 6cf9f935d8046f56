/*
 * Declares an OpenFeign client for river curing records in the basicinfo service, read in full, by
 * organisation or by river, with RiverCuringCallBack as the declared fallback.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.RiverCuringCallBack;
import com.valdanix.xihu.basicinfo.dto.response.RiverCuringDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 河道流域养护信息服务feign
 *
 */
@FeignClient(name = "basicinfo", fallback = RiverCuringCallBack.class)
public interface RiverCuringClient {
    @GetMapping(value = "/feign/riverCuring/list" )
    Result<List<RiverCuringDTO>> list();

    /**
     * Looks up one record by the organisation's id, sent under the orgId query key.
     */
    @GetMapping(value = "/feign/riverCuring/findOneByOrgId" )
    Result<RiverCuringDTO> findOneByOrgId(@RequestParam("orgId") Long orgId);

    /**
     * Returns a single record for the river, whereas findOneByRiverId and findNearestByRiverId
     * below return lists despite their names.
     */
    @GetMapping(value = "/feign/riverCuring/findCurrentByRiverId" )
    Result<RiverCuringDTO> findCurrentByRiverId(@RequestParam("riverId") Long riverId);

    @GetMapping(value = "/feign/riverCuring/findOneByRiverId" )
    Result<List<RiverCuringDTO>> findOneByRiverId(@RequestParam("riverId")  Long riverId);

    @GetMapping(value = "/feign/riverCuring/findNearestByRiverId" )
    Result<List<RiverCuringDTO>> findNearestByRiverId(@RequestParam("riverId")  Long riverId);

}
