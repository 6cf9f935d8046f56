/*
 * Declares a Spring Cloud OpenFeign client that fetches every manhole water device record from the
 * basicinfo service as a Result-wrapped list, with ManHoleWatDeviceCallBack as the declared
 * fallback.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.ManHoleWatDeviceCallBack;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(name = "basicinfo",fallback = ManHoleWatDeviceCallBack.class)
public interface ManHoleWatDeviceApi {

    /**
     * 查询全部状态设备
     * @return
     */
    @GetMapping(value = "feign/manHoleWatDevice/findList")
    Result<List<ManHoleWatDeviceDTO>> findList();

}
