/*
 * Exposes the file records attached to a project: listing by project id, saving by request type
 * and batch deletion by ids. Each handler delegates straight to AsianProjectFileService and wraps
 * its result in Result.success. Unlike the project controller, none of these handlers reads a
 * token header.
 */
package com.valdanix.xihu.asiangames.application.controller;

import com.valdanix.xihu.asiangames.application.service.AsianProjectFileService;
import com.valdanix.xihu.asiangames.dto.BatchDeleteRequest;
import com.valdanix.xihu.asiangames.dto.request.FileSaveRequest;
import com.valdanix.xihu.asiangames.dto.response.AsianProjectFileDTO;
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
 * 亚运项目文件(AsianProjectFile)
 */
@RestController
@RequestMapping("asianProjectFile")
@Api(tags = "亚运项目文件")
public class AsianProjectFileController {
    @Resource
    private AsianProjectFileService asianProjectFileService;

    @GetMapping("list")
    @ApiOperation("列表")
    @OperationLog(action = "亚运项目文件-列表")
    public Result<List<AsianProjectFileDTO>> list(@RequestParam Long projectId) {
        // The second service argument is always null from this endpoint; projectId is a required
        // query parameter.
        return Result.success(asianProjectFileService.list(projectId, null));
    }

    @PostMapping("save")
    @ApiOperation("新增、编辑")
    @OperationLog(action = "亚运项目文件-新增、编辑")
    public Result save(@RequestBody @Validated FileSaveRequest request) {
        // saveByType receives the body only after it passes @Validated checks; its result is
        // returned in an untyped Result.
        return Result.success(asianProjectFileService.saveByType(request));
    }

    @PostMapping("deleteBatches")
    @ApiOperation("批量删除")
    @OperationLog(action = "亚运项目文件-批量删除")
    public Result<Boolean> deleteBatches(@RequestBody @Validated BatchDeleteRequest request) {
        // Only the id list is forwarded from the validated body, and the service's boolean becomes
        // the response data.
        return Result.success(asianProjectFileService.delete(request.getIds()));
    }
}
