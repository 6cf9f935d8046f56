/*
 * Declares a Feign client with one parameterless GET that returns rainfall station warning records
 * from the hms service.
 */
package com.valdanix.xihu.hms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningDTO;
import com.valdanix.xihu.hms.api.rpc.callback.RainFallStationCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * When the call fails, RainFallStationCallback supplies a fail Result instead, so check it before
 * reading the list.
 */
@FeignClient(name = "hms", fallback = RainFallStationCallback.class)
public interface RainFallStationFeignClient {

    /**
     * @return Result<List < HydrologyStationWarningDTO>>
     * @description 实时雨量转化
     */
    @GetMapping("/feign/rainfallStation/findListByType")
    Result<List<HydrologyStationWarningDTO>> findListByType();
}
