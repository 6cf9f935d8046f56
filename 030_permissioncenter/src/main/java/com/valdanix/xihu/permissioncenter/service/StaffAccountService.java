/*
 * Declares the staff account operations on top of the generic MyBatis-Plus IService for
 * StaffAccount: checking credentials, issuing, refreshing and invalidating tokens, creating,
 * updating and deleting accounts, paged and unpaged account queries, and finding the staff linked
 * to a role. Only the contracts are given here, so token format, lifetimes and what a failed check
 * returns are left to the implementing class.
 */
package com.valdanix.xihu.permissioncenter.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountCreateDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountGetTokenDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountInvalidateTokenDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountPageDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountPageRequest;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountRefreshTokenDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountUpdateDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountValidateDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffRoleDTO;
import com.valdanix.xihu.permissioncenter.dao.entity.StaffAccount;

import java.util.List;

/**
 * 员工账户domain接口
 */
public interface StaffAccountService extends IService<StaffAccount> {

    /**
     * 验证账号信息
     *
     * @param validateDTO 账户信息
     * @return 验证结果
     */
    Boolean validateAccount(StaffAccountValidateDTO validateDTO);

    /**
     * 通过账号密码获取token
     *
     * @param getTokenDTO 账户密码
     * @return token
     */
    StaffAccountDTO getToken(StaffAccountGetTokenDTO getTokenDTO);


    /**
     * 校验账号密码
     */
    Boolean validateAccount(String account, String password);


    /**
     * Takes a staff id and a type instead of the account and password that getToken receives; the
     * values type may take are not defined in this interface.
     */
    StaffAccountDTO getTokenByStaffId(Long staffId, Integer type);

    /**
     * 失效 删除
     */
    Boolean invalidateToken(StaffAccountInvalidateTokenDTO invalidateTokenDTO);

    /**
     * 刷新 返回新的
     */
    StaffAccountDTO refreshToken(StaffAccountRefreshTokenDTO refreshTokenDTO);

    /**
     * 删除账户
     */
    Boolean deleteAccount(Long id);

    /**
     * 创建账户
     */
    Boolean createAccount(StaffAccountCreateDTO createDTO);

    /**
     * 更新账户
     */
    Boolean updateAccount(StaffAccountUpdateDTO updateDTO);

    /**
     * 分页查询账号
     */
    Page<StaffAccountPageDTO> pageAccount(StaffAccountPageRequest request);

    /**
     * Accepts the same request type as pageAccount but returns a plain List instead of a Page, so
     * callers get no total or page metadata from it.
     */
    List<StaffAccountPageDTO> listAccount(StaffAccountPageRequest request);

    /**
     * 根据角色id查找关联该角色的所有staff
     */
    List<StaffRoleDTO> getStaffListByRoleId(Long roleId);
}
