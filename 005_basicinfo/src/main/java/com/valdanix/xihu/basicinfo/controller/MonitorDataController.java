/*
 * Exposes two GET endpoints under /monitorData. Each binds query parameters into a request object,
 * checks it with @Valid, passes it to MonitorDataService and wraps the returned list in
 * Result.success. The history endpoint also limits how far apart the start and end times may be
 * before it queries.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dto.request.monitor.MonitorDataHisRequest;
import com.valdanix.xihu.basicinfo.dto.request.monitor.MonitorDataRealRequest;
import com.valdanix.xihu.basicinfo.dto.response.monitor.MonitorDataHisDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitor.MonitorDataRealDTO;
import com.valdanix.xihu.basicinfo.service.MonitorDataService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.Duration;
import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/monitorData")
@Api(tags = "监测数据统一")
public class MonitorDataController {

    @Resource
    private MonitorDataService monitorDataService;

    @GetMapping("hisData")
    @ApiOperation("历史数据")
    @OperationLog(action = "监测数据统一-历史数据")
    public Result<List<MonitorDataHisDTO>> hisData(@Valid MonitorDataHisRequest req) {
        // Duration.between measures from start to end, and toDays drops any partial day. A span of
        // 31 days 23 hours gives 31 and passes, while a span of 32 days gives 32 and is rejected.
        Duration d = Duration.between(req.getStartTime(), req.getEndTime());
        if (d.toDays()>31) {
            throw new UnifiedException("开始和结束时间不能大于30天");
        }
        return Result.success(monitorDataService.hisData(req));
    }

    @GetMapping("realData")
    @ApiOperation("实时数据")
    @OperationLog(action = "监测数据统一-实时数据")
    public Result<List<MonitorDataRealDTO>> realData(@Valid MonitorDataRealRequest req) {
        // Real-time requests get no span check; only the @Valid constraints on the request apply
        // before the service call.
        return Result.success(monitorDataService.realData(req));
    }

}
