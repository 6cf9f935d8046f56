/*
 * Serves two dashboard endpoints under "/pandect/": an operation rate for a chosen category code
 * and a warning count. Each returns the service's value wrapped in Result.success and adds no
 * logic of its own.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.response.OperationDTO;
import com.valdanix.xihu.basicinfo.dto.response.WarningInfoDTO;
import com.valdanix.xihu.basicinfo.service.PandectService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/pandect/")
@Api(tags = "总览驾驶舱")
public class PandectController {


    @Resource
    private PandectService pandectService;


    /**
     * The type code is required and its meanings are listed in the ApiImplicitParam text. It is
     * forwarded unchecked, so a code outside 0 to 7 is left to the service.
     */
    @ApiOperation("运行率")
    @GetMapping(value = "operation")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "type", value = "类型: 0监测站点、1闸泵站、2水位、3雨量、4流量、5水质、6视频、7车船")
    )
    @OperationLog(action = "总览驾驶舱-运行率")
    public Result<OperationDTO> getOperation(@RequestParam("type") Integer type) {
        return Result.success(pandectService.getOperation(type));
    }


    @ApiOperation("预警数量")
    @GetMapping(value = "getWarningNum")
    @OperationLog(action = "总览驾驶舱-预警数量")
    public Result<WarningInfoDTO> getWarningNum() {
        // Takes no input; the whole count comes from the service.
        return Result.success(pandectService.getWarningNum());
    }





}
