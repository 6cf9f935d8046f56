/*
 * Serves three read-only GET endpoints under /brain for real-time water-level and rainfall lists,
 * monitoring warnings and a water-management overview. Each handler passes straight to
 * UrbanBrainService and wraps the value it returns without changing it.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.dts.common.api.Result;
import com.valdanix.xihu.basicinfo.dto.response.urbanBrain.MonitorWarnDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanBrain.WaterLevelAndRainFallDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanBrain.WaterTreatmentDTO;
import com.valdanix.xihu.basicinfo.service.UrbanBrainService;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Responses use the Result type from com.valdanix.dts.common.api, not the com.valdanix.xihu one used
 * by the other controllers here.
 */
@RestController
@RequestMapping("/brain")
@Api(tags = "城市大脑")
public class UrbanBrainController {
    @Resource
    private UrbanBrainService urbanBrainService;

    @GetMapping(value = "/listByType")
    @ApiOperation(value = "根据类型获取河道水位和雨量、管网业液位的实时列表")
    @ApiImplicitParams({@ApiImplicitParam(name = "type", value = "类型：1.河道水位、2.雨量、3.管网液位")})
    @OperationLog(action = "城市大脑-根据类型获取河道水位和雨量、管网业液位的实时列表")
    public Result<List<WaterLevelAndRainFallDTO>> listByType(@RequestParam Integer type) {
        return Result.success(urbanBrainService.listByType(type));
    }

    @GetMapping(value = "/monitorWarn")
    @ApiOperation(value = "监测预警")
    @OperationLog(action = "城市大脑-监测预警")
    public Result<List<MonitorWarnDTO>> monitorWarn() {
        // This takes no parameters, and the service's warning list is returned as it is.
        return Result.success(urbanBrainService.monitorWarn());
    }

    @GetMapping(value = "/waterTreatment")
    @ApiOperation(value = "治水概况")
    @OperationLog(action = "城市大脑-治水概况")
    public Result<WaterTreatmentDTO> waterTreatment() {
        // This returns a single overview object from the service, wrapped without any further
        // processing.
        return Result.success(urbanBrainService.waterTreatment());
    }

}
