/*
 * Forwards requests for MonItmGrp records to MonItmGrpService and wraps every result in
 * Result.success. Save, batch update and batch delete all check their JSON bodies with @Valid.
 * Requests that break the constraints on those request classes are rejected before the service is
 * reached.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.monitor.MonItmGrpBatchUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.request.monitor.MonItmGrpListRequest;
import com.valdanix.xihu.basicinfo.dto.request.monitor.MonItmGrpSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.monitor.MonItmGrpDTO;
import com.valdanix.xihu.basicinfo.service.MonItmGrpService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 监测项分组
 * </p>
 *
 */
@RestController
@RequestMapping("/monItmGrp")
@Api(tags = "监测项分组")
public class MonItmGrpController {
    @Resource
    private MonItmGrpService monItmGrpService;

    @PostMapping("save")
    @ApiOperation("保存")
    @OperationLog(action = "监测项分组-保存")
    public Result<Boolean> save(@RequestBody  @Valid MonItmGrpSaveRequest req) {
        return Result.success(monItmGrpService.save(req));
    }

    @PostMapping("batchUpdate")
    @ApiOperation("批量修改")
    @OperationLog(action = "监测项分组-批量修改")
    public Result<Boolean> batchUpdate(@RequestBody @Valid MonItmGrpBatchUpdateRequest req) {
        // Updates several records from a single body. The Boolean from the service is passed back
        // as the result data.
        return Result.success(monItmGrpService.batchUpdate(req));
    }

    @GetMapping("delete/{id}")
    @ApiOperation("删除")
    @OperationLog(action = "监测项分组-删除")
    public Result<Boolean> delete(@PathVariable("id") Long id) {
        // A single record is deleted through a GET with the id in the path, whereas batch deletion
        // below takes a BatchDeleteRequest body over POST.
        return Result.success(monItmGrpService.delete(id));
    }

    @PostMapping("batchDelete")
    @ApiOperation("批量删除")
    @OperationLog(action = "监测项分组-批量删除")
    public Result<Boolean> batchDelete(@RequestBody @Valid BatchDeleteRequest req) {
        return Result.success(monItmGrpService.batchDelete(req));
    }

    @GetMapping("list")
    @ApiOperation("列表")
    @OperationLog(action = "监测项分组-列表")
    public Result<List<MonItmGrpDTO>> list(MonItmGrpListRequest req) {
        // MonItmGrpListRequest is bound from query parameters, since it has no @RequestBody, and
        // is passed to the service's listAll.
        return Result.success(monItmGrpService.listAll(req));
    }
}
