/*
 * Serves the cockpit dashboard data: project overview, project list, inventory list and category
 * list. Each GET handler binds query parameters into a request object where it has one and
 * forwards it to CockpitService. It returns the service result in Result.success. The inventory
 * and category requests are checked with @Valid, but the project list request is not. No handler
 * reads the token header, and each carries an OperationLog action name.
 */
package com.valdanix.xihu.asiangames.application.controller;

import com.valdanix.xihu.asiangames.application.service.CockpitService;
import com.valdanix.xihu.asiangames.dto.request.AsianProjectListRequest;
import com.valdanix.xihu.asiangames.dto.request.ProjectCategoryListRequest;
import com.valdanix.xihu.asiangames.dto.request.ProjectInventoryListRequest;
import com.valdanix.xihu.asiangames.dto.response.AsianProjectListDTO;
import com.valdanix.xihu.asiangames.dto.response.CockpitOverviewDTO;
import com.valdanix.xihu.asiangames.dto.response.ProjectCategoryDTO;
import com.valdanix.xihu.asiangames.dto.response.ProjectInventoryListDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/*
 * 驾驶舱
 * */
@RestController
@RequestMapping("/cockpit")
@Api(tags = "驾驶舱")
public class CockpitController {

    @Resource
    private CockpitService cockpitService;

    @GetMapping("projectOverview")
    @ApiOperation("项目总览")
    @OperationLog(action = "驾驶舱-项目总览")
    public Result<CockpitOverviewDTO> projectOverview() {
        // The overview takes no parameters, so no request data reaches the service.
        return Result.success(cockpitService.projectOverview());
    }

    @GetMapping("projectList")
    @ApiOperation("项目列表")
    @OperationLog(action = "驾驶舱-项目列表")
    public Result<AsianProjectListDTO> projectList(AsianProjectListRequest request) {
        // AsianProjectListRequest is bound from query parameters without @Valid, so any
        // constraints it declares are not checked here.
        return Result.success(cockpitService.projectList(request));
    }

    @GetMapping("projectInventoryList")
    @ApiOperation("项目清单列表")
    @OperationLog(action = "驾驶舱-项目清单列表")
    public Result<ProjectInventoryListDTO> projectInventoryList(@Valid ProjectInventoryListRequest request) {
        // With @Valid, Spring raises a constraint failure on the bound request before the service
        // is called.
        return Result.success(cockpitService.projectInventoryList(request));
    }

    @GetMapping("projectCategoryList")
    @ApiOperation("项目分类列表")
    @OperationLog(action = "驾驶舱-项目分类列表")
    public Result<List<ProjectCategoryDTO>> projectCategoryList(@Valid ProjectCategoryListRequest request) {
        // Returns a plain list of categories, while the two list endpoints above return a single
        // wrapper DTO.
        return Result.success(cockpitService.projectCategoryList(request));
    }
}
