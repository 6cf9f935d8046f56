/*
 * Manages staff-to-role rows on top of MyBatis-Plus ServiceImpl. relate replaces one staff
 * member's roles inside a transaction. The two list methods pass straight to custom mapper queries
 * that return StaffRoleDTO rows.
 */
package com.valdanix.xihu.permissioncenter.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.permissioncenter.api.dto.StaffRoleDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffRoleRelateDTO;
import com.valdanix.xihu.permissioncenter.dao.entity.StaffRole;
import com.valdanix.xihu.permissioncenter.dao.mapper.StaffRoleMapper;
import com.valdanix.xihu.permissioncenter.service.StaffRoleService;

import java.util.List;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

@Service
public class StaffRoleServiceImpl extends ServiceImpl<StaffRoleMapper, StaffRole> implements StaffRoleService {

    @Override
    @Transactional
    public Boolean relate(StaffRoleRelateDTO req) {
        // The staff member's roles become exactly req.getRoleIds(); an empty list removes every role.
        baseMapper.delete(new LambdaQueryWrapper<StaffRole>().eq(StaffRole::getStaffId, req.getStaffId()));
        // One StaffRole is inserted per id, so repeated ids give repeated rows. An empty list
        // inserts nothing and the method still returns true. A null roleIds throws after the
        // delete, and the exception rolls that delete back.
        saveBatch(req.getRoleIds().stream().map(roleId -> {
            StaffRole staffRole = new StaffRole();
            staffRole.setStaffId(req.getStaffId());
            staffRole.setRoleId(roleId);
            return staffRole;
        }).collect(Collectors.toList()));
        return true;
    }

    @Override
    public List<StaffRoleDTO> listByStaffId(Long staffId) {
        return baseMapper.listByStaffId(staffId);
    }

    @Override
    public List<StaffRoleDTO> listByRoleCode(String roleCode) {
        return baseMapper.listByRoleCode(roleCode);
    }
}
