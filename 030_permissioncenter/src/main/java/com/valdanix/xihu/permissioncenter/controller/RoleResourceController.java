/*
 * Links roles to resources and reads them back under /roleResource. relate and getByRoleId pass
 * their input straight to RoleResourceService. getFull first maps the caller's token header to a
 * staff id through the StaffAccountToken table, then asks the service for that staff member's
 * roles and resources.
 */
package com.valdanix.xihu.permissioncenter.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;
import com.valdanix.xihu.permissioncenter.api.dto.ResourceDTO;
import com.valdanix.xihu.permissioncenter.api.dto.RoleResourceDTO;
import com.valdanix.xihu.permissioncenter.api.dto.RoleResourceRelateDTO;
import com.valdanix.xihu.permissioncenter.dao.entity.StaffAccountToken;
import com.valdanix.xihu.permissioncenter.service.RoleResourceService;
import com.valdanix.xihu.permissioncenter.service.StaffAccountService;
import com.valdanix.xihu.permissioncenter.service.StaffAccountTokenService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/roleResource")
@Api(tags = "角色资源")
public class RoleResourceController {

    @Resource
    private RoleResourceService roleResourceService;
    @Resource
    private StaffAccountService staffAccountService;
    @Resource
    private StaffAccountTokenService staffAccountTokenService;


    @PostMapping("relate")
    @ApiOperation(value = "关联")
    @OperationLog(action = "角色资源-关联")
    public Result<Boolean> relate(@RequestBody RoleResourceRelateDTO req) {
        // The relate body is not validated here; the service decides the outcome and its Boolean
        // is returned as is.
        return Result.success(roleResourceService.relate(req));
    }

    @GetMapping("getByRoleId")
    @ApiOperation(value = "根据角色id查询资源")
    @OperationLog(action = "角色资源-根据角色id查询资源")
    public Result<List<ResourceDTO>> getByRoleId(@RequestParam("roleId") String roleId) {
        return Result.success(roleResourceService.getByRoleId(roleId));
    }

    @GetMapping("getFull")
    @ApiOperation(value = "获取用户的角色和资源列表")
    @OperationLog(action = "角色资源-获取用户的角色和资源列表")
    public Result<RoleResourceDTO> getFull(@RequestHeader("token") String token) {
        // Finds the token row by exact token match. MyBatis-Plus selectOne throws when more than
        // one row matches, so each token is expected to appear once.
        StaffAccountToken staffAccountToken = staffAccountTokenService.getBaseMapper()
                .selectOne(new LambdaQueryWrapper<StaffAccountToken>()
                        .eq(StaffAccountToken::getToken, token));
        RoleResourceDTO r;
        // An unknown token still gets a success Result whose data is null, so callers must check
        // the data rather than the status.
        if (staffAccountToken != null) {
            r = roleResourceService.getAllByStaffId(staffAccountToken.getStaffId());
        } else {
            r = null;
        }
        return Result.success(r);
    }


}
