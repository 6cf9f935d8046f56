/*
 * Fallback bean named by StaffAccountApi's @FeignClient, standing in for the account and token
 * endpoints when a remote call fails. Every override returns the single callbackResult field
 * inherited from AbstractClientCallback, whatever the declared Result type and arguments. The
 * value therefore carries nothing from the request and does not show which call was attempted.
 */
package com.valdanix.xihu.permissioncenter.api.rpc.fallcallback;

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

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class StaffAccountApiFallCallback extends AbstractClientCallback implements StaffAccountApi {
    /**
     * Returns callbackResult rather than a computed true or false, so a failed credential check is
     * not decided here.
     */
    @Override
    public Result<Boolean> validateAccount(@RequestBody StaffAccountValidateDTO staffAccountValidateDTO) {
        return callbackResult;
    }

    @Override
    public Result<Boolean> invalidateToken(@RequestBody StaffAccountInvalidateTokenDTO staffAccountInvalidateTokenDTO) {
        return callbackResult;
    }

    /**
     * No token is produced during an outage; the same callbackResult comes back for any
     * credentials.
     */
    @Override
    public Result<StaffAccountDTO> getToken(@RequestBody StaffAccountGetTokenDTO staffAccountGetTokenDTO) {
        return callbackResult;
    }

    /**
     * Both staffId and appType are ignored; the request annotations on this implementation do not
     * change what is returned.
     */
    @Override
    public Result<StaffAccountDTO> getTokenByStaffId(@RequestParam Long staffId, @RequestParam("appType") Integer appType) {
        return callbackResult;
    }

    @Override
    public Result<StaffAccountDTO> refreshToken(@RequestBody StaffAccountRefreshTokenDTO staffAccountRefreshTokenDTO) {
        return callbackResult;
    }

    /**
     * Delete, create and update all report the same callbackResult, so the result alone does not
     * tell which write was attempted.
     */
    @Override
    public Result<Boolean> deleteAccount(@RequestParam("staffId") Long staffId) {
        return callbackResult;
    }

    @Override
    public Result<Boolean> createAccount(@RequestBody StaffAccountCreateDTO staffAccountCreateDTO) {
        return callbackResult;
    }

    @Override
    public Result<Boolean> updateAccount(@RequestBody StaffAccountUpdateDTO staffAccountUpdateDTO) {
        return callbackResult;
    }

    /**
     * The role id is not read, and no staff list is built.
     */
    @Override
    public Result<List<StaffRoleDTO>> getStaffListByRoleId(@RequestParam("roleId") Long roleId) {
        return callbackResult;
    }
}
