package com.valdanix.xihu.permissioncenter.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.permissioncenter.api.dto.RoleResourceDTO;
import com.valdanix.xihu.permissioncenter.api.rpc.fallcallback.RoleResourceApiFallCallback;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description 角色资源api
 */
@FeignClient(name = "permission", fallback = RoleResourceApiFallCallback.class)
public interface RoleResourceApi {

    /**
     * 根据员工id获取其角色与可见资源
     */
    @GetMapping("feign/roleResource/getAllByStaffId")
    Result<RoleResourceDTO> getAllByStaffId(@RequestParam("staffId") Long staffId);
}
