package com.valdanix.xihu.permissioncenter.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountCreateDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountGetTokenDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountInvalidateTokenDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountRefreshTokenDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountUpdateDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountValidateDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffRoleDTO;
import com.valdanix.xihu.permissioncenter.api.rpc.fallcallback.StaffAccountApiFallCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description 员工账号api
 */
@FeignClient(name = "permission",fallback = StaffAccountApiFallCallback.class)
public interface StaffAccountApi {

    /**
     * 校验账号密码
     */
    @PostMapping("feign/staffAccount/validateAccount")
    public Result<Boolean> validateAccount(@RequestBody StaffAccountValidateDTO staffAccountValidateDTO);

    /**
     * 获取token
     */
    @PostMapping("feign/staffAccount/getToken")
    public Result<StaffAccountDTO> getToken(@RequestBody StaffAccountGetTokenDTO staffAccountGetTokenDTO);

    /**
     * 根据员工id获取token
     */
    @GetMapping("feign/staffAccount/getTokenByStaffId")
    public Result<StaffAccountDTO> getTokenByStaffId(@RequestParam Long staffId, @RequestParam("appType") Integer appType);


    /**
     * 作废登录活跃中的token
     */
    @PostMapping("feign/staffAccount/invalidateToken")
    public Result<Boolean> invalidateToken(@RequestBody StaffAccountInvalidateTokenDTO staffAccountInvalidateTokenDTO);


    /**
     * 刷新token
     */
    @PostMapping("feign/staffAccount/refreshToken")
    public Result<StaffAccountDTO> refreshToken(@RequestBody StaffAccountRefreshTokenDTO staffAccountRefreshTokenDTO);


    /**
     * 删除账号
     */
    @GetMapping("feign/staffAccount/deleteAccount")
    public Result<Boolean> deleteAccount(@RequestParam("staffId")Long staffId);

    /**
     * 创建账号
     */
    @PostMapping("feign/staffAccount/createAccount")
    public Result<Boolean> createAccount(@RequestBody StaffAccountCreateDTO staffAccountCreateDTO);

    /**
     * 更新账号
     */
    @PostMapping("feign/staffAccount/updateAccount")
    public Result<Boolean> updateAccount(@RequestBody StaffAccountUpdateDTO staffAccountUpdateDTO);

    /**
     * 根据角色id查询用户信息
     */
    @GetMapping("feign/staffAccount/getStaffListByRoleId")
    public Result<List<StaffRoleDTO>> getStaffListByRoleId(@RequestParam("roleId") Long roleId);
}
