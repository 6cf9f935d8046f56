/*
 * Feign client for role lookups on the service registered as "permission". Each method becomes an
 * HTTP GET to the mapped path, with its arguments sent as query parameters and the reply decoded
 * into a Result. If a call fails and Feign fallbacks are enabled, RoleApiFallCallback answers
 * instead.
 */
package com.valdanix.xihu.permissioncenter.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.permissioncenter.api.dto.RoleDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffRoleDTO;
import com.valdanix.xihu.permissioncenter.api.rpc.fallcallback.RoleApiFallCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description 角色api
 */
@FeignClient(name = "permission",fallback = RoleApiFallCallback.class)
public interface RoleApi {

    @GetMapping("feign/role/listByRoleCode")
    public Result<List<StaffRoleDTO>> listByRoleCode(@RequestParam("roleCode") String roleCode);

    @GetMapping("feign/role/findByRoleCode")
    Result<List<RoleDTO>> findByRoleCode(@RequestParam("roleCode") String roleCode);

    @GetMapping("feign/role/listByRoleStaffId")
    Result<List<StaffRoleDTO>> listByRoleStaffId(@RequestParam("staffId")Long staffId);

    /**
     * name is the only parameter in this interface marked as not required.
     */
    @GetMapping("feign/role/listAll")
    Result<List<RoleDTO>> listAll(@RequestParam(value = "name", required = false) String name);

}
