/*
 * Exposes endpoints that bind items to a ponding point and list a point's bindings. Both validate
 * their input with @Valid before delegating to PondingPointRelService.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointRelBindRequest;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointRelListRequest;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointRelListDTO;
import com.valdanix.xihu.basicinfo.service.PondingPointRelService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * PondingPointRelController
 */
@RestController
@RequestMapping("/pondingPointRel")
@Api(tags = "积水点关联")
public class PondingPointRelController {

    @Resource
    private PondingPointRelService pondingPointRelService;

    @PostMapping("bind")
    @ApiOperation("绑定")
    @OperationLog(action = "积水点关联-绑定")
    public Result<Boolean> bind(@RequestBody @Valid PondingPointRelBindRequest request) {
        // Body constraints are checked first, so an invalid body never reaches bind. The request
        // is then split into the point id and the item list for the service.
        return Result.success(pondingPointRelService.bind(request.getPondingPointId(), request.getItems()));
    }

    @GetMapping("listByPondingPoint")
    @ApiOperation("根据积水点查询")
    @OperationLog(action = "积水点关联-根据积水点查询")
    public Result<List<PondingPointRelListDTO>> listByPondingPoint(@Valid PondingPointRelListRequest request) {
        // With no @RequestBody, the request object is bound from query parameters, then validated
        // and passed whole to the service.
        return Result.success(pondingPointRelService.listByPondingPoint(request));
    }
}
