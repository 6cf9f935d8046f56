/*
 * Provides /process endpoints for workflow definitions: create, update, change publish state,
 * batch delete, publish, list, page and list user-task activities. The write operations and the
 * activity lookup pass the required token header to ProcessService together with the request. List
 * and page bind their filters from query parameters and take no token. Bodies marked @Valid are
 * checked against their constraints before the service runs, and each result is wrapped in
 * Result.success.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.process.ProcessAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.process.ProcessSearchRequest;
import com.valdanix.xihu.basicinfo.dto.request.process.ProcessUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.request.process.ProcessUpdateStateRequest;
import com.valdanix.xihu.basicinfo.dto.response.process.ProcessDTO;
import com.valdanix.xihu.basicinfo.dto.response.process.ProcessUserTaskActivityDTO;
import com.valdanix.xihu.basicinfo.service.ProcessService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 流程 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/process")
@Api(tags = "流程")
public class ProcessController {

    @Resource
    private ProcessService processService;

    @PostMapping("add")
    @ApiOperation("新增")
    @OperationLog(action = "流程-新增")
    public Result<Long> add(@RequestBody @Valid ProcessAddRequest req,
                            @RequestHeader String token) {
        // The service's Long result is returned as is; a missing token header fails the request
        // before this line.
        return Result.success(processService.add(req, token));
    }

    @PostMapping("update")
    @ApiOperation("更新")
    @OperationLog(action = "流程-更新")
    public Result<Long> update(@RequestBody @Valid ProcessUpdateRequest req,
                               @RequestHeader String token) {
        // Like add, it yields a Long from the service; the body must pass validation and the token
        // header must be present.
        return Result.success(processService.update(req, token));
    }

    @PostMapping("updateProcessPublishState")
    @ApiOperation("更新发布状态")
    @OperationLog(action = "流程-更新发布状态")
    public Result<Boolean> updateProcessPublishState(@RequestBody ProcessUpdateStateRequest req,
                                                     @RequestHeader String token) {
        // This body has no @Valid, so its fields go to the service without bean-validation checks,
        // unlike add, update and batchDelete.
        return Result.success(processService.updateProcessPublishState(req, token));
    }

    @PostMapping("batchDelete")
    @ApiOperation("批量删除")
    @OperationLog(action = "流程-批量删除")
    public Result<Boolean> batchDelete(@RequestBody @Valid BatchDeleteRequest req,
                                       @RequestHeader String token) {
        // The ids come in a validated BatchDeleteRequest body, and the token is passed so the
        // service receives the caller's header with the deletion.
        return Result.success(processService.batchDelete(req, token));
    }

    @PutMapping("publish/{processId}")
    @ApiOperation("发布")
    @OperationLog(action = "流程-发布")
    public Result<Boolean> publish(@PathVariable("processId") Long processId,
                                   @RequestHeader String token) {
        // processId is taken from the URL path; this is the only PUT mapping in the controller.
        return Result.success(processService.publish(processId, token));
    }

    @GetMapping("list")
    @ApiOperation("列表")
    @OperationLog(action = "流程-列表")
    public Result<List<ProcessDTO>> list(ProcessSearchRequest req) {
        // Returns every matching process; page below takes the same filter type but returns a
        // single page.
        return Result.success(processService.list(req));
    }

    @GetMapping("page")
    @ApiOperation("分页")
    @OperationLog(action = "流程-分页")
    public Result<Page<ProcessDTO>> page(ProcessSearchRequest req) {
        // Paging fields, if any, come from the same query-bound ProcessSearchRequest as list.
        return Result.success(processService.page(req));
    }

    @GetMapping("listUserTaskActivity")
    @ApiOperation("获取用户任务活动")
    @ApiImplicitParam(name = "processId", value = "流程id")
    @OperationLog(action = "流程-获取用户任务活动")
    public Result<List<ProcessUserTaskActivityDTO>> listUserTaskActivity(@RequestParam("processId") Long processId,
                                                                         @RequestHeader String token) {
        // processId is a required query parameter and is passed together with the token header.
        return Result.success(processService.listUserTaskActivity(processId, token));
    }
}
