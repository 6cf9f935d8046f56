/*
 * Manages a station's stored 3D view records through save, batch delete and list-by-station
 * endpoints. Each endpoint forwards to StaThreeDimenVisualService and wraps the result in
 * Result.success. Only the save body is checked with @Valid, so a constraint violation there is
 * rejected by Spring before the service runs. The list returns StaThreeDimenVisual entities
 * directly rather than DTOs.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dao.entity.StaThreeDimenVisual;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.station.StaThreeDimenVisualSaveRequest;
import com.valdanix.xihu.basicinfo.service.StaThreeDimenVisualService;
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
 * 站点三维视角表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/staThreeDimenVisual")
@Api(tags = "站点三维视角")
public class StaThreeDimenVisualController {

    @Resource
    private StaThreeDimenVisualService staThreeDimenVisualService;

    @PostMapping("save")
    @ApiOperation("保存")
    @OperationLog(action = "站点三维视角-保存")
    public Result<Long> save(@RequestBody @Valid StaThreeDimenVisualSaveRequest req) {
        // The Long the service returns is sent to the caller as the response data.
        return Result.success(staThreeDimenVisualService.save(req));
    }


    @PostMapping("batchDelete")
    @ApiOperation("批量删除")
    @OperationLog(action = "站点三维视角-批量删除")
    public Result<Boolean> batchDelete(@RequestBody BatchDeleteRequest req) {
        // There is no @Valid on this body, so the request reaches the service without bean
        // validation.
        return Result.success(staThreeDimenVisualService.batchDelete(req));
    }


    @GetMapping("listByStaId/{staId}")
    @ApiOperation("列表查询")
    @OperationLog(action = "站点三维视角-列表查询")
    public Result<List<StaThreeDimenVisual>> list(@PathVariable("staId") Long staId) {
        // staId is bound from the path segment; a segment that cannot be converted to Long fails
        // in Spring before this method is entered.
        return Result.success(staThreeDimenVisualService.list(staId));
    }


}
