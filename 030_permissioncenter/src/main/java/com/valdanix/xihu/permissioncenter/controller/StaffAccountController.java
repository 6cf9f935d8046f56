/*
 * Serves the /staffAccount endpoints that change, reset, create, delete, page and export staff
 * login accounts. Most write endpoints first turn the "token" request header into the caller's
 * staff id through the stored token rows. They then require the caller to hold a role of type 1,
 * the super administrator check. After a successful password change, reset or deletion, each
 * stored token row of the affected staff member is invalidated through the account service by app
 * type, and its Redis key "TOKEN:" plus the token is deleted, which ends every existing login. The
 * change endpoints hand the plain new password to updateAccount, while reset builds the SHA-512
 * crypt hash itself.
 */
package com.valdanix.xihu.permissioncenter.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.hutool.core.lang.UUID;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;
import com.valdanix.xihu.permissioncenter.api.BatchDeleteRequest;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountCreateDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountInvalidateTokenDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountModifyDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountPageDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountPageRequest;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountResetDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountUpdateDTO;
import com.valdanix.xihu.permissioncenter.common.UnifiedException;
import com.valdanix.xihu.permissioncenter.common.util.ExcelHelper;
import com.valdanix.xihu.permissioncenter.common.util.MD5Util;
import com.valdanix.xihu.permissioncenter.dao.entity.StaffAccount;
import com.valdanix.xihu.permissioncenter.dao.entity.StaffAccountToken;
import com.valdanix.xihu.permissioncenter.service.StaffAccountService;
import com.valdanix.xihu.permissioncenter.service.StaffAccountTokenService;
import com.valdanix.xihu.permissioncenter.service.StaffRoleService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.codec.digest.Crypt;
import org.apache.commons.codec.digest.Sha2Crypt;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 员工帐户 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/staffAccount")
@Api(tags="人员帐号")
public class StaffAccountController {
    /**
     * Holds login sessions keyed "TOKEN:" plus the token string; the endpoints here only delete
     * keys from it and never write them.
     */
    @Resource
    private RedisTemplate<String, String> redisTemplate;

	@Resource
    private StaffAccountService staffAccountService;
    /**
     * Token rows link a token string to a staff id and an app type; they are read both to identify
     * the caller and to find the sessions to end.
     */
    @Resource
    private StaffAccountTokenService staffAccountTokenService;
    @Resource
    private StaffRoleService staffRoleService;
    /**
     * Initial password for reset and newly created accounts; both endpoints pass it through
     * MD5Util.md5Encrypt32Lower before use.
     */
    private static String DEFAULT_PASSWORD = "CHANGE_ME_DEFAULT_PASSWORD";

    /**
     * 修改密码
     * @param token
     * @param req
     * @return
     */
    @PostMapping("modifyPassword")
    @ApiOperation("修改密码")
    @OperationLog(action = "人员帐号-修改密码")
    public Result<Boolean> modifyPassword(@RequestHeader("token") String token,
            @RequestBody StaffAccountModifyDTO req) {
        // Resolves the caller from the header token; the request is rejected unless a stored token
        // exists and its first row belongs to the staff id in the body, so this endpoint only
        // changes the caller's own password.
        List<StaffAccountToken> ownerTokens = staffAccountTokenService.list(new LambdaQueryWrapper<StaffAccountToken>()
                .eq(StaffAccountToken::getToken, token));
        // Ids are compared through String.valueOf, so ids of differing boxed types compare by
        // text, e.g. 42L and Integer 42 both give "42".
        if (CollectionUtils.isEmpty(ownerTokens)
                || !String.valueOf(ownerTokens.get(0).getStaffId()).equals(String.valueOf(req.getStaffId()))) {
            return Result.fail("修改密码失败！");
        }
        // 验证密码
        Boolean validated = staffAccountService.validateAccount(token, req.getOldPassword());
        // The old password was checked by validateAccount with the header token, not the staff id
        // from the body; a false result falls through to the failure at the end.
        if (validated) {
            StaffAccountUpdateDTO dto = new StaffAccountUpdateDTO();
            dto.setPassword(req.getNewPassword());
            dto.setStaffId(req.getStaffId());
            // updateAccount receives only the staff id and the plain new password.
            boolean updated = staffAccountService.updateAccount(dto);
            if (updated) {
                // Tokens are fetched only after the update succeeded, so a failed update leaves
                // every session in place.
                List<StaffAccountToken> tokens = staffAccountTokenService.getBaseMapper().selectList(new LambdaQueryWrapper<StaffAccountToken>()
                        .eq(StaffAccountToken::getStaffId,req.getStaffId()));
                if (!CollectionUtils.isEmpty(tokens)) {
                    // One pass per stored token row: invalidateToken is called with that row's app
                    // type, then the Redis session key is removed, e.g. rows for app types 1 and 2
                    // give two invalidate calls and two deletes.
                    tokens.forEach(t -> {
                        StaffAccountInvalidateTokenDTO invalidateTokenDTO = new StaffAccountInvalidateTokenDTO();
                        invalidateTokenDTO.setStaffId(req.getStaffId());
                        invalidateTokenDTO.setAppType(t.getAppType());
                        staffAccountService.invalidateToken(invalidateTokenDTO);
                        // 剔除所有登录
                        redisTemplate.delete("TOKEN:"+t.getToken());
                    });
                }
                // Success is reported whether or not any token existed.
                return Result.success(true);
            }
        }
        // Reached both when the old password is wrong and when the update reports no change.
        return Result.fail("修改密码失败！");
    }

    /**   
     * 修改密码（无需旧密码）
     * @param token
     * @param req
     * @return
     */  
    @PostMapping("modifyPasswordDirect")
    @ApiOperation("修改密码(无需旧密码)")
    @OperationLog(action = "人员帐号-修改密码(无需旧密码)")
    public Result<Boolean> modifyPasswordDirect(@RequestHeader("token") String token,
            @RequestBody StaffAccountModifyDTO req) {
        // An unknown header token makes tokenStaffId throw before anything is updated.
        Long ownerId = tokenStaffId(token);
        // Callers may change their own password without the old one; changing another staff
        // member's password needs a type 1 role.
        if (!String.valueOf(ownerId).equals(String.valueOf(req.getStaffId())) && !isSuperAdmin(ownerId)) {
            throw new UnifiedException("只有超级管理员才能修改用户密码！");
        }
        StaffAccountUpdateDTO dto = new StaffAccountUpdateDTO();
        dto.setPassword(req.getNewPassword());
        dto.setStaffId(req.getStaffId());
        boolean updated = staffAccountService.updateAccount(dto);
        if (updated) {
            List<StaffAccountToken> tokens = staffAccountTokenService.getBaseMapper().selectList(new LambdaQueryWrapper<StaffAccountToken>()
                    .eq(StaffAccountToken::getStaffId,req.getStaffId()));
            if (!CollectionUtils.isEmpty(tokens)) {
                // Same session teardown as modifyPassword: each token row of the target is
                // invalidated by app type and its Redis key removed.
                tokens.forEach(t -> {
                    StaffAccountInvalidateTokenDTO invalidateTokenDTO = new StaffAccountInvalidateTokenDTO();
                    invalidateTokenDTO.setStaffId(req.getStaffId());
                    invalidateTokenDTO.setAppType(t.getAppType());
                    staffAccountService.invalidateToken(invalidateTokenDTO);
                    // 剔除所有登录
                    redisTemplate.delete("TOKEN:"+t.getToken());
                });
            }
            return Result.success(true);
        }
        return Result.fail("修改密码失败！");
    }

    /**
     * 修改密码(管理人员)
     * @param token
     * @param req
     * @return
     */
    @PostMapping("modifyPasswordAdmin")
    @ApiOperation("修改密码(管理人员)")
    @OperationLog(action = "人员帐号-修改密码(管理人员)")
    public Result<Boolean> modifyPasswordAdmin(@RequestHeader("token") String token,
            @RequestBody StaffAccountModifyDTO req) {
        // 判断当前用户是否是超级管理员
        if (!isSuperAdmin(tokenStaffId(token))) {
            throw new UnifiedException("只有超级管理员才能修改用户密码！");
        }
        // 判断原始密码是否正确
        StaffAccount staffAccount = staffAccountService.getOne(new LambdaQueryWrapper<StaffAccount>()
                .eq(StaffAccount::getStaffId, req.getStaffId()));
        // An unknown staff id fails before any password check.
        if (staffAccount == null) {
            throw new UnifiedException("修改人员不存在帐号");
        }
        // Crypt.crypt reads the algorithm and salt from the stored hash, so hashing the old
        // password with the stored value as salt reproduces that exact hash only when the password
        // matches; a stored "$6$…" value is re-hashed with SHA-512 and its own salt.
        String passwordIn = Crypt.crypt(req.getOldPassword().getBytes(), staffAccount.getPassword());
        if (!passwordIn.equals(staffAccount.getPassword())) {
            throw new UnifiedException("旧密码不正确！");
        }
        StaffAccountUpdateDTO dto = new StaffAccountUpdateDTO();
        dto.setPassword(req.getNewPassword());
        dto.setStaffId(req.getStaffId());
        // Unlike resetPasswrod, this path hands the plain new password to updateAccount.
        boolean updated = staffAccountService.updateAccount(dto);
        if (updated) {
            List<StaffAccountToken> staffTokens = staffAccountTokenService.getBaseMapper().selectList(new LambdaQueryWrapper<StaffAccountToken>()
                    .eq(StaffAccountToken::getStaffId,req.getStaffId()));
            if (!CollectionUtils.isEmpty(staffTokens)) {
                staffTokens.forEach(t -> {
                    StaffAccountInvalidateTokenDTO invalidateTokenDTO = new StaffAccountInvalidateTokenDTO();
                    invalidateTokenDTO.setStaffId(req.getStaffId());
                    invalidateTokenDTO.setAppType(t.getAppType());
                    staffAccountService.invalidateToken(invalidateTokenDTO);
                    // 剔除所有登录
                    redisTemplate.delete("TOKEN:"+t.getToken());
                });
            }
            return Result.success(true);
        }
        return Result.fail("修改密码失败！");
    }
    /**
     * 重置密码
     * @param token
     * @param req
     * @return
     */
    @PostMapping("resetPasswrod")
    @ApiOperation("重置密码")
    @OperationLog(action = "人员帐号-重置密码")
    public Result<Boolean> resetPasswrod(@RequestHeader("token") String token,
            @RequestBody StaffAccountResetDTO req) {
        // 判断当前用户是否是超级管理员
        if (!isSuperAdmin(tokenStaffId(token))) {
            throw new UnifiedException("只有超级管理员才能重制用户密码！");
        }
        StaffAccountUpdateDTO dto = new StaffAccountUpdateDTO();
        // The reset password is the MD5 digest of DEFAULT_PASSWORD, which is hashed again below.
        dto.setPassword(MD5Util.md5Encrypt32Lower(DEFAULT_PASSWORD));
        dto.setStaffId(req.getStaffId());

        // The entity is loaded because the new hash needs its stored salt and the entity itself is
        // saved with updateById.
        StaffAccount staffAccount = staffAccountService.getOne(new LambdaQueryWrapper<StaffAccount>()
                .eq(StaffAccount::getStaffId, dto.getStaffId()));
        if (staffAccount == null) {
            throw new UnifiedException("不存在该人员的帐号信息");
        }
        // Prefixing "$6$" makes sha512Crypt use SHA-512 crypt with the account's salt, so a salt
        // "abc" yields a hash beginning "$6$abc$" that Crypt.crypt can later verify.
        String salt = "$6$" + staffAccount.getSalt();
        String password = Sha2Crypt.sha512Crypt(dto.getPassword().getBytes(), salt);
        staffAccount.setNickName(dto.getNickName());
        staffAccount.setPassword(password);
        staffAccount.setIsModifyPassword(0);
        // A disabled account (isDisable 1) is re-enabled by the reset: its disable end becomes now
        // and its failure count 0; an enabled account keeps these values.
        if (staffAccount.getIsDisable().equals(1)) {
            staffAccount.setIsDisable(0);
            staffAccount.setDisableEndTime(LocalDateTime.now());
            staffAccount.setLoginFailureNum(0);
        }

        // Saves the whole entity by primary key rather than going through updateAccount, so the
        // hash computed above is what gets written.
        boolean updated = staffAccountService.updateById(staffAccount);
        if (updated) {
            // Sessions are ended only when the save succeeded, in the same way as the other
            // password endpoints.
            List<StaffAccountToken> staffTokens = staffAccountTokenService.getBaseMapper().selectList(new LambdaQueryWrapper<StaffAccountToken>()
                    .eq(StaffAccountToken::getStaffId,req.getStaffId()));
            if (!CollectionUtils.isEmpty(staffTokens)) {
                staffTokens.forEach(t -> {
                    StaffAccountInvalidateTokenDTO invalidateTokenDTO = new StaffAccountInvalidateTokenDTO();
                    invalidateTokenDTO.setStaffId(req.getStaffId());
                    invalidateTokenDTO.setAppType(t.getAppType());
                    staffAccountService.invalidateToken(invalidateTokenDTO);
                    // 剔除所有登录
                    redisTemplate.delete("TOKEN:"+t.getToken());
                });
            }
            return Result.success(true);
        }
        return Result.fail("修改密码失败！");
    }

    /**
     * 批量删除
     * @param token
     * @param request
     * @return
     */
    @PostMapping("batchDelete")
    @ApiOperation("批量删除")
    @OperationLog(action = "人员帐号-批量删除")
    public Result<Boolean> batchDelete(@RequestHeader("token") String token,
                                       @Valid @RequestBody BatchDeleteRequest request) {
        // 判断当前用户是否是超级管理员
        if (!isSuperAdmin(tokenStaffId(token))) {
            throw new UnifiedException("只有超级管理员才能删除用户！");
        }
        // request.getIds holds primary key ids while tokens are keyed by staffId, so each account
        // is loaded first to learn its staffId.
        List<StaffAccount> list = staffAccountService.list(new LambdaQueryWrapper<StaffAccount>()
                .in(StaffAccount::getId,request.getIds()));
        // When none of the ids match, nothing is removed and success is still returned.
        if (!CollectionUtils.isEmpty(list)) {
            for (StaffAccount staffAccount : list) {
                List<StaffAccountToken> staffTokens = staffAccountTokenService.getBaseMapper().selectList(new LambdaQueryWrapper<StaffAccountToken>()
                        .eq(StaffAccountToken::getStaffId,staffAccount.getStaffId()));
                if (!CollectionUtils.isEmpty(staffTokens)) {
                    staffTokens.forEach(t -> {
                        StaffAccountInvalidateTokenDTO invalidateTokenDTO = new StaffAccountInvalidateTokenDTO();
                        invalidateTokenDTO.setStaffId(staffAccount.getStaffId());
                        invalidateTokenDTO.setAppType(t.getAppType());
                        staffAccountService.invalidateToken(invalidateTokenDTO);
                        // 剔除所有登录
                        redisTemplate.delete("TOKEN:"+t.getToken());
                    });
                }
            }
            // Rows are removed only after all their sessions were ended, using the same id list;
            // ids with no matching row are ignored by the IN filter.
            staffAccountService.remove(new LambdaQueryWrapper<StaffAccount>()
                    .in(StaffAccount::getId,request.getIds()));
        }
        return Result.success();
    }

    /**
     * 创建帐号
     * @param token
     * @param request
     * @return
     */
    @PostMapping("create")
    @ApiOperation("创建帐号")
    @OperationLog(action = "人员帐号-创建帐号")
    public Result<Boolean> create(@RequestHeader("token") String token,
                                  @Valid @RequestBody StaffAccountCreateDTO request) {
        // 判断当前用户是否是超级管理员
        if (!isSuperAdmin(tokenStaffId(token))) {
            throw new UnifiedException("只有超级管理员才能创建用户！");
        }
        // Any password or nickname sent in the body is overwritten: the password becomes the MD5
        // digest of DEFAULT_PASSWORD and the nickname a random UUID string.
        request.setPassword(MD5Util.md5Encrypt32Lower(DEFAULT_PASSWORD));
        request.setNickName(UUID.randomUUID().toString());
        // The Boolean from createAccount is wrapped as is, so a false outcome still arrives as a
        // success Result carrying false.
        return Result.success(staffAccountService.createAccount(request));
    }

    /**
     * 分页
     * @param req
     * @return
     */
    @GetMapping("page")
    @ApiOperation("分页")
    @OperationLog(action = "人员帐号-分页")
    public Result<Page<StaffAccountPageDTO>> page(StaffAccountPageRequest req) {
        // No token check is made; the page request goes straight to pageAccount.
        return Result.success(staffAccountService.pageAccount(req));
    }

    /**
     * 导出
     * @param req
     * @return
     */
    @GetMapping("export")
    @ApiOperation("导出")
    @OperationLog(action = "人员帐号-导出")
    public void export(StaffAccountPageRequest req, HttpServletResponse response) {
        // Loads the full filtered list through listAccount rather than a page, and writes it to a
        // single sheet named by sheetName.
        List<StaffAccountPageDTO> list = staffAccountService.listAccount(req);
        String sheetName = "用户信息";
        String title = "用户信息导出表";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // ExcelHelper writes the workbook to the servlet response; an IOException is rethrown
            // as UnifiedException with 用户信息导出失败.
            ExcelHelper.exportExcel(response, StaffAccountPageDTO.class, list, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("用户信息导出失败");
        }
    }

    /** The staff member the token was issued to; 数据错误 when no such token is stored. */
    private Long tokenStaffId(String token) {
        // When several rows hold the same token, only the first row's staff id is used.
        List<StaffAccountToken> tokens = staffAccountTokenService.list(new LambdaQueryWrapper<StaffAccountToken>()
                .eq(StaffAccountToken::getToken, token));
        if (CollectionUtils.isEmpty(tokens)) {
            throw new UnifiedException("数据错误！");
        }
        return tokens.get(0).getStaffId();
    }

    /** Whether one of the staff member's roles is the super administrator (type 1). */
    private boolean isSuperAdmin(Long staffId) {
        // An empty role list yields false, so a staff member without roles never passes the super
        // administrator check.
        return staffRoleService.listByStaffId(staffId).stream().anyMatch(r -> r.getRoleType().equals(1));
    }
}
