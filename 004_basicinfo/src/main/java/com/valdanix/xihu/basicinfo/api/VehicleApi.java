/*
 * Feign client for the basicinfo service that fetches the online vehicle locations through one GET
 * call, wrapped in Result.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.VehicleApiFallCallback;
import com.valdanix.xihu.basicinfo.dto.VehicleLocationDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * When Feign fallbacks are enabled, a failed call is answered by the VehicleApiFallCallback bean.
 */
@FeignClient(name = "basicinfo", fallback = VehicleApiFallCallback.class)
public interface VehicleApi {
    @GetMapping(path = "feign/vehicleLocation/onlineList")
    Result<List<VehicleLocationDTO>> onlineList();
}
