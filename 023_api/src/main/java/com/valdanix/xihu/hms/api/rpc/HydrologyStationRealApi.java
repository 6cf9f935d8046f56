/*
 * Declares a Feign client for hydrology station records that combine basic and real-time data,
 * fetched by HTTP GET from the service registered as "hms", with each list wrapped in Result.
 */
package com.valdanix.xihu.hms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationBasicAndRealDTO;
import com.valdanix.xihu.hms.api.rpc.callback.HydrologyStatationRealCallBack;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * When fallback handling is active, a failed call is served by this fallback class instead of the
 * remote service.
 */
@FeignClient(name="hms",fallback = HydrologyStatationRealCallBack.class)
public interface HydrologyStationRealApi {

    // ===================================================================
    // 实时数据接口
    // ===================================================================
    @GetMapping(value = "/feign/hydrology/findListReal")
    public Result<List<HydrologyStationBasicAndRealDTO>> findListReal();

    /**
     * The monitorType value goes out as a request parameter.
     */
    @GetMapping(value = "/feign/hydrology/findListRealByType")
    public Result<List<HydrologyStationBasicAndRealDTO>> findListRealByType(@RequestParam String monitorType);

}
