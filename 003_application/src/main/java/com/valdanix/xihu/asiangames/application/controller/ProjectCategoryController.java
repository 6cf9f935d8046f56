/*
 * Exposes the project category tree through one GET endpoint. It returns what
 * ProjectCategoryService.tree builds, wrapped in Result.success.
 */
package com.valdanix.xihu.asiangames.application.controller;

import com.valdanix.xihu.asiangames.application.service.ProjectCategoryService;
import com.valdanix.xihu.asiangames.dto.response.ProjectCategoryTreeDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 项目分类(ProjectCategory)
 */
@RestController
@RequestMapping("projectCategory")
@Api(tags = "亚运项目分类")
public class ProjectCategoryController {
    @Resource
    private ProjectCategoryService projectCategoryService;

    @GetMapping("tree")
    @ApiOperation("获取树")
    @OperationLog(action = "亚运项目分类-获取树")
    public Result<List<ProjectCategoryTreeDTO>> tree(){
        // Takes no parameters, so the whole tree comes back in one call with no paging or filter.
        return Result.success(projectCategoryService.tree());
    }
}
