/*
 * Fallback bean named by RoleApi's @FeignClient. Each override returns the callbackResult
 * inherited from AbstractClientCallback without reading its argument, so every failed role call
 * yields that same value.
 */
package com.valdanix.xihu.permissioncenter.api.rpc.fallcallback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.permissioncenter.api.dto.RoleDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffRoleDTO;
import com.valdanix.xihu.permissioncenter.api.rpc.RoleApi;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Spring Cloud OpenFeign looks the fallback class up as a bean, so this annotation is needed for
 * RoleApi to find it.
 */
@Component
public class RoleApiFallCallback extends AbstractClientCallback implements RoleApi {
    @Override
    public Result<List<StaffRoleDTO>> listByRoleCode(@RequestParam("roleCode") String roleCode) {
        return callbackResult;
    }

    @Override
    public Result<List<RoleDTO>> findByRoleCode(@RequestParam("roleCode") String roleCode) {
        return callbackResult;
    }

    @Override
    public Result<List<StaffRoleDTO>> listByRoleStaffId(@RequestParam("staffId") Long staffId) {
        return callbackResult;
    }

    @Override
    public Result<List<RoleDTO>> listAll(String name) {
        return callbackResult;
    }
}
