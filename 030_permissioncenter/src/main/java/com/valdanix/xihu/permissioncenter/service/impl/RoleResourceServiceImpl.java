/*
 * Links roles to resources and resolves which resources a staff member or role may see.
 * getAllByStaffId gathers the staff member's roles through StaffRoleMapper and then returns either
 * every resource, when any role has type 1, or the open resources linked to those roles;
 * getByRoleId applies the same type 1 rule to a single role. relate makes a role's stored links
 * match a requested id set by inserting and deleting only the difference. Resource rows are loaded
 * once per call into an id-keyed map so link rows resolve without further queries.
 */
package com.valdanix.xihu.permissioncenter.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.permissioncenter.api.dto.ResourceDTO;
import com.valdanix.xihu.permissioncenter.api.dto.RoleDTO;
import com.valdanix.xihu.permissioncenter.api.dto.RoleResourceDTO;
import com.valdanix.xihu.permissioncenter.api.dto.RoleResourceRelateDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffRoleDTO;
import com.valdanix.xihu.permissioncenter.common.UnifiedException;
import com.valdanix.xihu.permissioncenter.converter.ResourceConverter;
import com.valdanix.xihu.permissioncenter.dao.entity.Resource;
import com.valdanix.xihu.permissioncenter.dao.entity.Role;
import com.valdanix.xihu.permissioncenter.dao.entity.RoleResource;
import com.valdanix.xihu.permissioncenter.dao.mapper.ResourceMapper;
import com.valdanix.xihu.permissioncenter.dao.mapper.RoleMapper;
import com.valdanix.xihu.permissioncenter.dao.mapper.RoleResourceMapper;
import com.valdanix.xihu.permissioncenter.dao.mapper.StaffRoleMapper;
import com.valdanix.xihu.permissioncenter.service.RoleResourceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class RoleResourceServiceImpl extends ServiceImpl<RoleResourceMapper, RoleResource> implements RoleResourceService{

    @javax.annotation.Resource
    private StaffRoleMapper staffRoleMapper;

    @javax.annotation.Resource
    private ResourceMapper resourceMapper;

    @javax.annotation.Resource
    private RoleMapper roleMapper;

    @Override
    public RoleResourceDTO getAllByStaffId(Long staffId) {
        RoleResourceDTO dto = new RoleResourceDTO();
        List<RoleDTO> roles = new ArrayList<>();
        List<ResourceDTO> resourcs = new ArrayList<>();
        // The lists are attached before being filled, so a staff member with no roles gets a DTO
        // holding two empty lists rather than nulls.
        dto.setResourcs(resourcs);
        dto.setRoles(roles);
        List<Long> roleIds = new ArrayList<>();
        List<StaffRoleDTO> staffRoles = staffRoleMapper.listByStaffId(staffId);
        if (!CollectionUtils.isEmpty(staffRoles)) {
            boolean isAdmin = false;
            for (StaffRoleDTO t : staffRoles) {
                // One type 1 role is enough to switch the whole result to the unfiltered resource
                // list; the loop still continues so every role is reported.
                if (t.getRoleType().equals(1)) {
                    isAdmin = true;
                }
                RoleDTO roleDTO = new RoleDTO();
                roleDTO.setCode(t.getRoleCode());
                roleDTO.setDescription(t.getRoleDescription());
                roleDTO.setName(t.getRoleName());
                roleDTO.setType(t.getRoleType());
                roleDTO.setId(t.getRoleId());
                roles.add(roleDTO); //角色对象
                roleIds.add(t.getRoleId());
            }
            List<Resource> resources = resourceMapper.selectList(new LambdaQueryWrapper<Resource>().orderByAsc(Resource::getOrderIndex));
            Map<Long, Resource> resourceMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(resources)) {
                resourceMap.putAll(resources.stream().collect(Collectors.toMap(Resource::getId, t -> t)));
            }
            List<Resource> noAdminResources = new ArrayList<>();
            if (isAdmin) {
                // This path keeps the query's orderIndex order and does not check isOpen.
                resourcs.addAll(ResourceConverter.toResourceDTOList(resources));
            } else {
                List<RoleResource> rr = baseMapper.selectList(new LambdaQueryWrapper<RoleResource>().in(RoleResource::getRoleId, roleIds));
                if (!CollectionUtils.isEmpty(rr)) {
                    // Grouping by resource id and taking the key set removes duplicates: if two
                    // roles both link resource 7, it appears once. The key order does not follow
                    // orderIndex, hence the sort below.
                    Collection<Long> cc = rr.stream().collect(Collectors.groupingBy(RoleResource::getResourceId)).keySet();  //集合去重
                    cc.forEach(t -> {
                        Resource r = resourceMap.get(t);
                        // Links whose resource no longer exists in the map, or whose isOpen is not
                        // 1, are dropped.
                        if (r != null && r.getIsOpen().equals(1L)) {
                            noAdminResources.add(r);
                        }
                    });
                }
                noAdminResources.stream().forEach(t -> {
                    // A null orderIndex would make the comparator throw, so it becomes 9999 and
                    // such resources sort after any with a smaller index; only the loaded entity
                    // objects change, nothing is saved.
                    if (t.getOrderIndex() == null) {
                        t.setOrderIndex(9999L);
                    }
                });
                noAdminResources.sort(Comparator.comparing(Resource :: getOrderIndex));
                resourcs.addAll(ResourceConverter.toResourceDTOList(noAdminResources));
            }
        }

        return dto;
    }

    @Override
    @Transactional
    public Boolean relate(RoleResourceRelateDTO req) {

        List<RoleResource> rrlist = new ArrayList<>();
        List<Long> insertIds = new ArrayList<>();
        List<Long> existIds = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();


        // 找到 roleId对应的 所有关联的resourceIds
        List<RoleResource> rr = baseMapper.selectList(new LambdaQueryWrapper<RoleResource>().eq(RoleResource::getRoleId, req.getRoleId()));
        if (!CollectionUtils.isEmpty(rr)) {
            rr.forEach(t -> {
                if (! req.getResourceIds().contains(t.getResourceId())) {  // 原先不合法
                    deleteIds.add(t.getResourceId());
                } else {  // 合法 前端传过来的关联关系已存在原来的关系中
                    existIds.add(t.getResourceId());
                }
            });
        }
        // 删除并插入 差集
        req.getResourceIds().removeAll(existIds);
        // After removeAll the request list holds only ids not yet linked; for example stored links
        // {1,2,3} and request {2,3,4} give deleteIds {1}, existIds {2,3} and one insert for 4. The
        // request's resourceIds list is changed in place and must not be null.
        insertIds.addAll(req.getResourceIds());
        if (!CollectionUtils.isEmpty(insertIds)) {
            insertIds.forEach(t -> {
                RoleResource roleResource = new RoleResource();
                roleResource.setResourceId(t);
                roleResource.setRoleId(req.getRoleId());
                rrlist.add(roleResource);
            });
            // The inserts and the delete below run in one transaction, so a failure in either
            // undoes both; an empty request list removes every link of the role.
            saveBatch(rrlist);
        }
        if (!CollectionUtils.isEmpty(deleteIds)) {
            baseMapper.delete(new LambdaQueryWrapper<RoleResource>()
                    .eq(RoleResource::getRoleId, req.getRoleId())
                    .in(RoleResource::getResourceId, deleteIds));
        }


        // Always true; failures surface only as exceptions.
        return true;
    }

    @Override
    public List<ResourceDTO> getByRoleId(String roleId) {
        // roleId is a String here and is passed as-is to both selectById and the link query.
        Role role = roleMapper.selectById(roleId);
        if (role == null) {
            throw new UnifiedException("角色不存在！");
        }
        List<Resource> resources = resourceMapper.selectList(null);
        Map<Long, Resource> resourceMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(resources)) {
            resourceMap.putAll(resources.stream().collect(Collectors.toMap(Resource::getId, t -> t)));
        }
        List<Resource> noAdminResources = new ArrayList<>();
        List<ResourceDTO> dtos;
        // Type 1 gets every resource with no ordering applied; other roles get their linked
        // resources in link-row order, without the isOpen filter or the sorting used by
        // getAllByStaffId.
        if (role.getType().equals(1)) {
            dtos = ResourceConverter.toResourceDTOList(resources);
        } else {
            List<RoleResource> rr = baseMapper.selectList(new LambdaQueryWrapper<RoleResource>().eq(RoleResource::getRoleId, roleId));
            rr.forEach(t -> {
                Resource r = resourceMap.get(t.getResourceId());
                if (r != null) {
                    noAdminResources.add(r);
                }
            });

            dtos = ResourceConverter.toResourceDTOList(noAdminResources);
        }
        return dtos;
    }
}
