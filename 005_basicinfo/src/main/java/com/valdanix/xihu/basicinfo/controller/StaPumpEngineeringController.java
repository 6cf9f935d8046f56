/*
 * Saves and reads a pump station's engineering information, in the same shape as the dispatch
 * controller. save checks its body with @Valid, detail fetches by station id, and both return
 * StaPumpEngineeringDetailDTO from StaPumpEngineeringService inside Result.success.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpEngineeringSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpEngineeringDetailDTO;
import com.valdanix.xihu.basicinfo.service.StaPumpEngineeringService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/staPumpEngineering")
@Api(tags = "泵站工程信息")
public class StaPumpEngineeringController {

    @Resource
    private StaPumpEngineeringService staPumpEngineeringService;

    @PostMapping("save")
    @ApiOperation("保存")
    @OperationLog(action = "泵站工程信息-保存")
    public Result<StaPumpEngineeringDetailDTO> save(@RequestBody @Valid StaPumpEngineeringSaveRequest request) {
        // Returns the detail view rather than echoing the save request, so the caller sees the
        // state as the service reports it.
        return Result.success(staPumpEngineeringService.save(request));
    }

    @GetMapping("detail")
    @ApiOperation("详情")
    @OperationLog(action = "泵站工程信息-详情")
    public Result<StaPumpEngineeringDetailDTO> detail(@RequestParam("stationId") Long stationId) {
        return Result.success(staPumpEngineeringService.detail(stationId));
    }

}
