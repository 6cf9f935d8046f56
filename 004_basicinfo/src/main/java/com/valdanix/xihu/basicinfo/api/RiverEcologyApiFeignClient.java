/*
 * Declares an OpenFeign client that fetches three lists without parameters from the service named
 * basicInfo: river facilities, green shoreline entries and ecological facility records, with
 * RiverEcologyApiCallBack as the declared fallback.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.RiverEcologyApiCallBack;
import com.valdanix.xihu.basicinfo.dto.response.GreenShorelineDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverEcoFacRecDetail;
import com.valdanix.xihu.basicinfo.dto.response.RiverFacilitiesInfoDetail;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * 生态设施服务feign
 *
 */
@FeignClient(name = "basicInfo", fallback = RiverEcologyApiCallBack.class)
public interface RiverEcologyApiFeignClient {

    /**
     * Yields the same RiverFacilitiesInfoDetail type that RiverFacilitiesInfoFeginClient returns
     * per river, but as a list with no river filter.
     */
    @GetMapping("feign/riverEcology/listFacilities")
    Result<List<RiverFacilitiesInfoDetail>> listFacilities();

    @GetMapping("feign/riverEcology/listGreen")
    Result<List<GreenShorelineDTO>> listGreen();

    @GetMapping("feign/riverEcology/listEcFa")
    Result<List<RiverEcoFacRecDetail>> listEcFa();

}
