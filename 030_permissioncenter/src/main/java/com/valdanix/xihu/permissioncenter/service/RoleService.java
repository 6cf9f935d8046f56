package com.valdanix.xihu.permissioncenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.permissioncenter.api.dto.RoleDTO;
import com.valdanix.xihu.permissioncenter.dao.entity.Role;

import java.util.List;

/**
 * Type 1 marks the super administrator role, which cannot be deleted. Roles created through save
 * always get type 2.
 */
public interface RoleService extends IService<Role> {

    /**
     * 角色列表
     *
     * @return 角色列表
     */
    List<RoleDTO> listAll();

    /**
     * 保存/更新
     *
     * @param roleDTO 请求对象
     * @return 保存返回的对象
     */
    RoleDTO save(RoleDTO roleDTO);


    /**
     * 删除 同时 删除关联
     *
     * @param id 角色id
     * @return 成功
     */
    Boolean delete(Long id);

    /**
     * 通过角色标识code精确查询角色列表
     *
     * @param roleCode 角色标识
     * @return 角色列表
     */
    List<RoleDTO> findByRoleCode(String roleCode);
}
