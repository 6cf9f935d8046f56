/*
 * Declares a Feign client whose single GET call fetches the weather early-warning list from the
 * "third-part" service. WeatherEarlyWarningFallCallback answers failed calls when Feign fallbacks
 * are enabled.
 */
package com.valdanix.xihu.thirdpart.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.WeatherEarlyWarningDTO;
import com.valdanix.xihu.thirdpart.api.rpc.callback.WeatherEarlyWarningFallCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(name = "third-part", fallback = WeatherEarlyWarningFallCallback.class)
public interface WeatherEarlyWarningApi {

    /**
     * 查询所有预警信息
     *
     * @return
     */
    @GetMapping("feign/weatherEarlyWarning/getAll")
    Result<List<WeatherEarlyWarningDTO>> getAll();


}
