/*
 * Internal HTTP endpoints under feign/staffAccount implementing StaffAccountApi. They cover
 * validating an account, issuing a token by credentials or by staff id and app type, invalidating
 * and refreshing a token, creating, updating and deleting an account, and listing staff for a role
 * id. Each method passes its argument unchanged to StaffAccountService and wraps the return value
 * in Result.success. Only getToken asks for bean validation of its body.
 */
package com.valdanix.xihu.permissioncenter.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountCreateDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountGetTokenDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountInvalidateTokenDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountRefreshTokenDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountUpdateDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountValidateDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffRoleDTO;
import com.valdanix.xihu.permissioncenter.api.rpc.StaffAccountApi;
import com.valdanix.xihu.permissioncenter.service.StaffAccountService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/staffAccount")
@Api(tags = "人员帐号-内部")
public class StaffAccountApiImpl implements StaffAccountApi {
    private static final Logger log= LoggerFactory.getLogger(StaffAccountApiImpl.class);

    @Resource
    private StaffAccountService staffAccountService;

    @PostMapping("validateAccount")
    @ApiOperation("验证帐号(生成token) ")
    public Result<Boolean> validateAccount(@RequestBody StaffAccountValidateDTO dto){
        return Result.success(staffAccountService.validateAccount(dto));
    }

    @PostMapping("getToken")
    @ApiOperation("验证帐号(生成token) 登录时使用")
    public Result<StaffAccountDTO> getToken(@RequestBody @Valid StaffAccountGetTokenDTO dto){
        return Result.success(staffAccountService.getToken(dto));
    }

    /**
     * staffId and appType are both required; a request missing either fails in Spring before
     * reaching the service.
     */
    @GetMapping("getTokenByStaffId")
    @ApiOperation("验证帐号(生成token) 免登时使用 ")
    public Result<StaffAccountDTO> getTokenByStaffId(@RequestParam("staffId") Long staffId, @RequestParam("appType") Integer appType){
        return Result.success(staffAccountService.getTokenByStaffId(staffId, appType));
    }

    /**
     * As in validateAccount, this body is not validated here.
     */
    @PostMapping("invalidateToken")
    @ApiOperation("使token失效 登出使用")
    public Result<Boolean> invalidateToken(@RequestBody StaffAccountInvalidateTokenDTO dto){
        return Result.success(staffAccountService.invalidateToken(dto));
    }

    /**
     * The refresh body is passed unvalidated, and the service's StaffAccountDTO is returned as is.
     */
    @PostMapping("refreshToken")
    @ApiOperation("刷新token")
    public Result<StaffAccountDTO> refreshToken(@RequestBody StaffAccountRefreshTokenDTO dto){
        return Result.success(staffAccountService.refreshToken(dto));
    }

    /**
     * Deletion is a GET with staffId in the query string, while creation and update take JSON
     * bodies.
     */
    @ApiOperation("删除帐号")
    @GetMapping("deleteAccount")
    public  Result<Boolean> deleteAccount(@RequestParam("staffId")Long staffId){
        return Result.success(staffAccountService.deleteAccount(staffId));
    }

    @ApiOperation("创建帐号")
    @PostMapping("createAccount")
    public Result<Boolean> createAccount(@RequestBody StaffAccountCreateDTO dto){
        return Result.success(staffAccountService.createAccount(dto));
    }

    @ApiOperation("修改帐号")
    @PostMapping("updateAccount")
    public  Result<Boolean> updateAccount(@RequestBody StaffAccountUpdateDTO dto){
        return Result.success(staffAccountService.updateAccount(dto));
    }

    /**
     * roleId is a required query parameter, and the service's list is returned wrapped without
     * change.
     */
    @GetMapping("getStaffListByRoleId")
    @ApiOperation("根据角色查询今日登录人员")
    @Override
    public Result<List<StaffRoleDTO>> getStaffListByRoleId(@RequestParam("roleId")Long roleId) {
        return Result.success(staffAccountService.getStaffListByRoleId(roleId));
    }

}
