/*
 * Offers one GET endpoint for hourly overflow-degree history over a time range. The controller
 * only binds the two required bounds and wraps the service's list in Result.success.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dao.entity.OverflowDegreeHour;
import com.valdanix.xihu.basicinfo.service.OverflowDegreeHourService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 充溢度(小时) 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/overflowDegreeHour")
@Api(tags = "充溢度(小时)")
public class OverflowDegreeHourController {

    @Resource
    private OverflowDegreeHourService overflowDegreeHourService;

    /**
     * Both bounds are required request parameters, so omitting either fails binding before the
     * service runs. They go to getHis in start, end order, and the controller never checks that
     * start is before end.
     */
    @GetMapping(value = "getHis")
    @ApiOperation("获取历史数据")
    @OperationLog(action = "充溢度(小时)-获取历史数据")
    public Result<List<OverflowDegreeHour>> getHis(@RequestParam(value = "startTime") LocalDateTime startTime,
                                                   @RequestParam(value = "endTime") LocalDateTime endTime) {
        return Result.success(overflowDegreeHourService.getHis(startTime,endTime));
    }

}
