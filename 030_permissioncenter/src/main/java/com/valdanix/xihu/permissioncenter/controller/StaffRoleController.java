/*
 * Exposes /staffRole endpoints that pass requests straight to StaffRoleService and wrap its
 * answers in a success Result. listByStaffId uses the same service lookup that
 * StaffAccountController relies on for its super administrator check.
 */
package com.valdanix.xihu.permissioncenter.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;
import com.valdanix.xihu.permissioncenter.api.dto.StaffRoleDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffRoleRelateDTO;
import com.valdanix.xihu.permissioncenter.service.StaffRoleService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 员工角色 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/staffRole")
@Api(tags = "人员角色")
public class StaffRoleController {

	@Resource
    private StaffRoleService staffRoleService;

	/**
	 * 关联
	 * @param req
	 * @return
	 */
	@PostMapping("relate")
    @ApiOperation("关联")
    @OperationLog(action = "人员角色-关联")
    public Result<Boolean> relate(@RequestBody StaffRoleRelateDTO req) {
		// The body is handed to relate unchanged; its Boolean is wrapped as success even when
		// false.
		return Result.success(staffRoleService.relate(req));
    }

    /**
     * 根据人员id查询列表
     * @param staffId
     * @return
     */
    @GetMapping("listByStaffId")
    @ApiOperation("根据人员id查询列表")
    @OperationLog(action = "人员角色-根据人员id查询列表")
    public Result<List<StaffRoleDTO>> listByStaffId(@RequestParam("staffId") Long staffId) {
        // staffId is a required query parameter, so a request without it fails in Spring before
        // reaching the service.
        return Result.success(staffRoleService.listByStaffId(staffId));
    }
}
