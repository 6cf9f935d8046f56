/*
 * Fallback for RoleResourceApi when a call to the permission service fails or the circuit breaker
 * is open; it returns a failure result instead of throwing.
 */
package com.valdanix.xihu.permissioncenter.api.rpc.fallcallback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.permissioncenter.api.dto.RoleResourceDTO;
import com.valdanix.xihu.permissioncenter.api.rpc.RoleResourceApi;

import org.springframework.stereotype.Component;

@Component
public class RoleResourceApiFallCallback extends AbstractClientCallback implements RoleResourceApi {

    @Override
    public Result<RoleResourceDTO> getAllByStaffId(Long staffId) {
        // Gives back the one shared raw Result, so callers must check for failure before reading
        // any data.
        return callbackResult;
    }
}
