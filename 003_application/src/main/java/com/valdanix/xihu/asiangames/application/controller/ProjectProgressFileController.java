/*
 * Exposes HTTP endpoints under /projectProgressFile that list, save and batch-delete the files of
 * a project progress record. Each handler passes its input straight to the injected
 * ProjectProgressFileService and wraps the result with Result.success. Spring validates both
 * request bodies before the handler runs, so a request that fails validation never reaches the
 * service. The controller keeps no state of its own beyond the service reference.
 */
package com.valdanix.xihu.asiangames.application.controller;

import com.valdanix.xihu.asiangames.application.service.ProjectProgressFileService;
import com.valdanix.xihu.asiangames.dto.BatchDeleteRequest;
import com.valdanix.xihu.asiangames.dto.request.FileSaveRequest;
import com.valdanix.xihu.asiangames.dto.response.ProjectProgressFileDTO;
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 亚运项目进度文件 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/projectProgressFile")
@Api(tags = "亚运项目进度文件")
public class ProjectProgressFileController {
    @Resource
    private ProjectProgressFileService projectProgressFileService;

    /**
     * projectProgressId is a required request parameter by default, so a call that omits it is
     * rejected before the service is called.
     */
    @GetMapping("/list")
    @ApiOperation("列表")
    @OperationLog(action = "亚运项目进度文件-列表")
    public Result<List<ProjectProgressFileDTO>> list(@RequestParam Long projectProgressId) {
        return Result.success(projectProgressFileService.list(projectProgressId));
    }

    /**
     * Adding and editing share this one endpoint, and saveByType decides which happens. The raw
     * Result type leaves the payload type open to whatever saveByType returns.
     */
    @PostMapping("/save")
    @ApiOperation("新增、编辑")
    @OperationLog(action = "亚运项目进度文件-新增、编辑")
    public Result save(@RequestBody @Validated FileSaveRequest request) {
        return Result.success(projectProgressFileService.saveByType(request));
    }

    /**
     * Spring treats a mapping without a leading slash the same as "/deleteBatches". Only the ids
     * from the validated request are forwarded, and the service's Boolean is returned as the
     * payload.
     */
    @PostMapping("deleteBatches")
    @ApiOperation("批量删除")
    @OperationLog(action = "亚运项目进度文件-批量删除")
    public Result<Boolean> deleteBatches(@RequestBody @Validated BatchDeleteRequest request) {
        return Result.success(projectProgressFileService.delete(request.getIds()));
    }
}
