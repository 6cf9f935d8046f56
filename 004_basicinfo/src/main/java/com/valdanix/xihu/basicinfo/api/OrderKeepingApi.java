/*
 * Declares an OpenFeign client to the basicinfo service that lists the order-keeping records
 * current for one staff member, with OrderKeepingApiFailCallback as the declared fallback.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.OrderKeepingApiFailCallback;
import com.valdanix.xihu.basicinfo.dto.response.OrderKeepingDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "basicinfo", fallback = OrderKeepingApiFailCallback.class)
public interface OrderKeepingApi {

    /**
     * The staff id is sent under the staffId query key.
     */
    @GetMapping("feign/orderKeeping/listCurrentByStaffId")
    Result<List<OrderKeepingDTO>> listCurrentByStaffId(@RequestParam("staffId") Long staffId);
}
