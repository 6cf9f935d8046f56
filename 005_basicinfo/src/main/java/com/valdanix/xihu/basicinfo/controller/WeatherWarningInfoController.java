/*
 * Provides two GET listings of weather warning information, both delegated to
 * WeatherWarningInfoService. The current list is shaped by request fields, and the history list
 * takes no input.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.request.weather.WeatherWarningInfoListRequest;
import com.valdanix.xihu.basicinfo.dto.response.weather.WeatherWarningInfoDTO;
import com.valdanix.xihu.basicinfo.service.WeatherWarningInfoService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/weatherWarningInfo")
@Api(tags = "气象预警信息")
public class WeatherWarningInfoController {

    @Resource
    private WeatherWarningInfoService weatherWarningInfoService;

    @GetMapping("listAll")
    @ApiOperation("列表")
    @OperationLog(action = "气象预警信息-列表")
    public Result<List<WeatherWarningInfoDTO>> listAll(WeatherWarningInfoListRequest request) {
        return Result.success(weatherWarningInfoService.listAll(request));
    }

    @GetMapping("listHis")
    @ApiOperation("历史列表")
    @OperationLog(action = "气象预警信息-历史列表")
    public Result<List<WeatherWarningInfoDTO>> listHis() {
        return Result.success(weatherWarningInfoService.listHis());
    }

}
