/*
 * Declares a Feign client that fetches the weather record for a given time string from the
 * "third-part" service by GET. WeatherConditionCallback is the fallback for failed calls when
 * Feign fallbacks are enabled.
 */
package com.valdanix.xihu.thirdpart.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.WeatherByTimeDTO;
import com.valdanix.xihu.thirdpart.api.rpc.callback.WeatherConditionCallback;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "third-part", fallback = WeatherConditionCallback.class)
public interface WeatherConditionApi {

    @GetMapping(value = "feign/weatherCondition/history")
    Result<WeatherByTimeDTO> history(@RequestParam String time);
}
