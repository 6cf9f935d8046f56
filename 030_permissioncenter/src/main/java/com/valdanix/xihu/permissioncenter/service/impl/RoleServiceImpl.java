/*
 * Lists, saves, deletes and finds roles by code, keeping two rules on the type field: new roles
 * are always created with type 2, and save never changes an existing role's type. A type 1 role
 * cannot be deleted, and deleting any other role also removes its rows in the role-resource link
 * table.
 */
package com.valdanix.xihu.permissioncenter.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.permissioncenter.api.dto.RoleDTO;
import com.valdanix.xihu.permissioncenter.common.UnifiedException;
import com.valdanix.xihu.permissioncenter.dao.entity.Role;
import com.valdanix.xihu.permissioncenter.dao.entity.RoleResource;
import com.valdanix.xihu.permissioncenter.dao.mapper.RoleMapper;
import com.valdanix.xihu.permissioncenter.dao.mapper.RoleResourceMapper;
import com.valdanix.xihu.permissioncenter.service.RoleService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class RoleServiceImpl extends ServiceImpl<RoleMapper, Role> implements RoleService{

    @Resource
    private RoleResourceMapper roleResourceMapper;

    @Override
    public List<RoleDTO> listAll() {
        List<RoleDTO> roles = new ArrayList<>();
        // Loads every role with no filter or ordering; an empty table gives an empty list.
        List<Role> roleList = baseMapper.selectList(null);
        if (!CollectionUtils.isEmpty(roleList)) {
            roleList.forEach(t ->{
                RoleDTO d = new RoleDTO();
                BeanUtils.copyProperties(t, d);
                roles.add(d);
            });
        }
        return roles;
    }

    @Override
    public RoleDTO save(RoleDTO roleDTO) {
        Role role;
        if (roleDTO.getId() != null) {  // 更新
            role = baseMapper.selectById(roleDTO.getId());
            if (role == null) {
                throw new UnifiedException("角色不存在！");
            }
            // An update copies every matching DTO property onto the loaded row, except type.
            BeanUtils.copyProperties(roleDTO, role, "type");
            baseMapper.updateById(role);
        } else {  // 创建
            role = new Role();
            BeanUtils.copyProperties(roleDTO, role);
            // Any type sent by the caller is ignored on create.
            role.setType(2);
            baseMapper.insert(role);
        }
        // Copies the stored entity, including an id assigned by insert, back onto the caller's
        // DTO, which is the same object returned.
        BeanUtils.copyProperties(role, roleDTO);
        return roleDTO;
    }

    @Override
    @Transactional
    public Boolean delete(Long id) {
        Role role = baseMapper.selectById(id);
        if (role == null) {
            throw new UnifiedException("角色不存在！");
        }
        // Type 1 roles are refused before any row is touched.
        if (role.getType().equals(1)) {
            throw new UnifiedException("超级管理员不能删除！");
        }
        int f = baseMapper.deleteById(id);
        // Links are removed in the same transaction as the role row, so a failure here also undoes
        // the role deletion.
        roleResourceMapper.delete(new LambdaQueryWrapper<RoleResource>().eq(RoleResource::getRoleId, id));

        // True when the role row was removed, whether or not it had resource links.
        return f > 0;
    }

    /**
     * 通过角色标识code精确查询角色列表
     *
     * @param roleCode 角色标识
     * @return 角色列表
     */
    @Override
    public List<RoleDTO> findByRoleCode(String roleCode) {
        List<RoleDTO> roleDTOS = new ArrayList<>();
        // Exact match on code; every role with that code is returned, and no match gives an empty
        // list.
        List<Role> roles = baseMapper.selectList(
                new LambdaQueryWrapper<Role>().eq(Role::getCode, roleCode));
        for (Role role : roles) {
            RoleDTO roleDTO = new RoleDTO();
            BeanUtils.copyProperties(role, roleDTO);
            roleDTOS.add(roleDTO);
        }
        return roleDTOS;
    }

}
