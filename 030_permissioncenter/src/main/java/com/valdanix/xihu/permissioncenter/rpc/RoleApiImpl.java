/*
 * Internal HTTP endpoints under feign/role implementing RoleApi; each wraps its result in
 * Result.success. Three lookups pass their parameter straight to StaffRoleService, RoleService or
 * StaffRoleMapper. listAll builds its own MyBatis-Plus query, optionally narrowed by a fragment of
 * the role name, and copies each Role into a new RoleDTO. No method catches exceptions, so a
 * failure in a service or mapper leaves the method instead of producing a Result.
 */
package com.valdanix.xihu.permissioncenter.rpc;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.permissioncenter.api.dto.RoleDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffRoleDTO;
import com.valdanix.xihu.permissioncenter.api.rpc.RoleApi;
import com.valdanix.xihu.permissioncenter.dao.entity.Role;
import com.valdanix.xihu.permissioncenter.dao.mapper.StaffRoleMapper;
import com.valdanix.xihu.permissioncenter.service.RoleService;
import com.valdanix.xihu.permissioncenter.service.StaffRoleService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/role")
@Api(tags = "角色-内部")
public class RoleApiImpl implements RoleApi {

    private static final Logger log= LoggerFactory.getLogger(RoleApiImpl.class);

    @Resource
    private StaffRoleService staffRoleService;

    @Resource
    private StaffRoleMapper staffRoleMapper;

    @Resource
    private RoleService roleService;

    @GetMapping("listByRoleCode")
    @ApiOperation("根据角色code获取所有的人员信息")
    @Override
    public Result<List<StaffRoleDTO>> listByRoleCode(@RequestParam("roleCode") String roleCode) {
        // roleCode is a required query parameter; Spring rejects a request without it before this
        // line runs.
        return Result.success(staffRoleService.listByRoleCode(roleCode));
    }

    @GetMapping("findByRoleCode")
    @ApiOperation("根据角色code获取角色信息")
    @Override
    public Result<List<RoleDTO>> findByRoleCode(@RequestParam("roleCode")String roleCode) {
        return Result.success(roleService.findByRoleCode(roleCode));
    }


    @GetMapping("listByRoleStaffId")
    @ApiOperation("根据人员id获取人员的角色信息")
    @Override
    public Result<List<StaffRoleDTO>> listByRoleStaffId(@RequestParam("staffId") Long staffId) {
        // This lookup goes to the mapper directly rather than through StaffRoleService.
        return Result.success(staffRoleMapper.listByRoleStaffId(staffId));
    }

    @GetMapping("listAll")
    @ApiOperation("查询所有的角色")
    @Override
    public Result<List<RoleDTO>> listAll(@RequestParam(value = "name", required = false) String name) {
        List<RoleDTO> roleDTOS = new ArrayList<>();
        LambdaQueryWrapper<Role> queryWrapper = new LambdaQueryWrapper<>();
        // A null or empty name leaves the wrapper with no condition, so every role is listed. A
        // name of only spaces is not empty and still filters.
        if (!StringUtils.isEmpty(name)) {
            // MyBatis-Plus like puts wildcards on both sides, so "adm" matches any name containing
            // it. The cast selects the lambda overload.
            queryWrapper.like((SFunction<Role, ?>) Role::getName, name);
        }
        List<Role> roles = roleService.list(queryWrapper);
        // No matching roles still returns success, with an empty list.
        if (!CollectionUtils.isEmpty(roles)) {
            roles.forEach(role -> {
                RoleDTO roleDTO = new RoleDTO();
                // Properties are copied by matching name and compatible type; fields absent from
                // RoleDTO are dropped.
                BeanUtils.copyProperties(role, roleDTO);
                roleDTOS.add(roleDTO);
            });
        }
        return Result.success(roleDTOS);
    }
}
