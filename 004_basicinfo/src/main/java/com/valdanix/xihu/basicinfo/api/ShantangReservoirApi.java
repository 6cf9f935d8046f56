/*
 * Declares an OpenFeign client that fetches every Shantang reservoir record from the basicinfo
 * service as a Result-wrapped list, with ShantangReservoirCallBack as the declared fallback.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.ShantangReservoirCallBack;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ShantangReservoirDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(name = "basicinfo",fallback = ShantangReservoirCallBack.class)
public interface ShantangReservoirApi {

    /**
     * 查询全部山塘水库
     * @return
     */
    @GetMapping(value = "/feign/shantangReservoir/listAll")
    Result<List<ShantangReservoirDTO>> listAll();

}
