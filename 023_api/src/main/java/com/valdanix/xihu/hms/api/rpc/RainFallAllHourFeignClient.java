/*
 * Declares a Feign client that fetches hourly rainfall records between two time strings from the
 * hms service by HTTP GET, with RainFallAllHourCallback answering when the call fails.
 */
package com.valdanix.xihu.hms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.api.dto.response.RainFallAllHourDTO;
import com.valdanix.xihu.hms.api.rpc.callback.RainFallAllHourCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "hms", fallback = RainFallAllHourCallback.class)
public interface RainFallAllHourFeignClient {
    /**
     * 查找雨量数据集合
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return Result<List < RainFallAllHourDTO>>
     */
    @GetMapping("/feign/rainfallAllHour/findList")
    Result<List<RainFallAllHourDTO>> findList(@RequestParam String startTime, @RequestParam String endTime);
}
