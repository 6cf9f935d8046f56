/*
 * Exposes the progress records of a project: paged query, save-or-edit, delete by id and an
 * unpaged list by project id. Only saveAndModify reads the token header and resolves it through
 * StaffHelper. It passes the staff record first and the request second to ProjectProgressService.
 * The other handlers pass request data alone. Every result is wrapped in Result.success, and each
 * endpoint carries an OperationLog action name.
 */
package com.valdanix.xihu.asiangames.application.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.asiangames.application.helper.StaffHelper;
import com.valdanix.xihu.asiangames.application.service.ProjectProgressService;
import com.valdanix.xihu.asiangames.dto.request.ProjectProgressPageRequest;
import com.valdanix.xihu.asiangames.dto.request.ProjectProgressSaveRequest;
import com.valdanix.xihu.asiangames.dto.response.ProjectProgressDTO;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 亚运项目进度(ProjectProgress)
 */
@RestController
@RequestMapping("projectProgress")
@Api(tags = "亚运项目进度")
public class ProjectProgressController {
    @Resource
    private ProjectProgressService projectProgressService;

    @GetMapping("page")
    @ApiOperation("分页")
    @OperationLog(action = "亚运项目进度-分页")
    public Result<Page<ProjectProgressDTO>> page(@Validated ProjectProgressPageRequest request){
        // The page request is bound from query parameters and checked with @Validated before the
        // service pages it.
        return Result.success(projectProgressService.page(request));
    }

    @PostMapping("/saveAndModify")
    @ApiOperation("新增和编辑")
    @OperationLog(action = "亚运项目进度-新增和编辑")
    public Result<ProjectProgressSaveRequest> saveAndModify(@RequestHeader("token") String token, @RequestBody @Validated ProjectProgressSaveRequest request) {
        // The staff record must be resolved first because the service takes it as its first
        // argument. This order is the reverse of the project controller's, which passes the
        // request first.
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        ProjectProgressSaveRequest r = projectProgressService.saveAndModify(loginInDTO, request);
        // The object the service returns is echoed back to the client, not the incoming body.
        return Result.success(r);
    }

    /**
     * Removal is a GET with a required id query parameter, and this handler reads no token.
     */
    @GetMapping("remove")
    @ApiOperation("删除")
    @OperationLog(action = "亚运项目进度-删除")
    public Result remove(@RequestParam Long id) {
        return Result.success(projectProgressService.remove(id));
    }

    @GetMapping("list")
    @ApiOperation("列表")
    @OperationLog(action = "亚运项目进度-列表")
    public Result<List<ProjectProgressDTO>> list(@RequestParam Long projectId) {
        // projectId is a required query parameter; this list is not paged, unlike the page
        // endpoint above.
        return Result.success(projectProgressService.list(projectId));
    }
}
