/*
 * Saves and reads the operation-dispatch details of a pump station. save checks its body and
 * returns the detail view the service builds; detail looks that view up by station id. Both
 * delegate to StaPumpDispachService and wrap its result in Result.success.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpDispachSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpDispachDetailDTO;
import com.valdanix.xihu.basicinfo.service.StaPumpDispachService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/staPumpDispach")
@Api(tags = "泵站运行调度")
public class StaPumpDispachController {

    @Resource
    private StaPumpDispachService staPumpDispachService;

    @PostMapping("save")
    @ApiOperation("保存")
    @OperationLog(action = "泵站运行调度-保存")
    public Result<StaPumpDispachDetailDTO> save(@RequestBody @Valid StaPumpDispachSaveRequest request) {
        return Result.success(staPumpDispachService.save(request));
    }

    @GetMapping("detail")
    @ApiOperation("详情")
    @OperationLog(action = "泵站运行调度-详情")
    public Result<StaPumpDispachDetailDTO> detail(@RequestParam("stationId") @NotNull(message = "站点id不能为空！") Long stationId) {
        // stationId is required by Spring's default for @RequestParam, so a request that omits it
        // never reaches the service.
        return Result.success(staPumpDispachService.detail(stationId));
    }

}
