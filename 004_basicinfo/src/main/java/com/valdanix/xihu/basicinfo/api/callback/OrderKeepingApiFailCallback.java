/*
 * Fallback bean for OrderKeepingApi that returns the shared failure Result when a staff member's
 * current order-keeping list cannot be fetched.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.OrderKeepingApi;
import com.valdanix.xihu.basicinfo.dto.response.OrderKeepingDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @ClassNmae OrderKeepingApiFailCallback
 */
@Component
public class OrderKeepingApiFailCallback extends AbstractClientCallback implements OrderKeepingApi {
    @Override
    public Result<List<OrderKeepingDTO>> listCurrentByStaffId(Long staffId) {
        // staffId is ignored.
        return callbackResult;
    }
}
