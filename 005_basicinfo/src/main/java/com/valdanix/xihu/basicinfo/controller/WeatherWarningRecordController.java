/*
 * Offers the warning records returned by WeatherWarningRecordService.getTop10, plus an endpoint
 * that runs WeatherEarlyWarningJob on demand through its execute method.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningRecord;
import com.valdanix.xihu.basicinfo.job.WeatherEarlyWarningJob;
import com.valdanix.xihu.basicinfo.service.WeatherWarningRecordService;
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
@RequestMapping("/weatherWarningRecord")
@Api(tags = "气象预警")
public class WeatherWarningRecordController {

    @Resource
    private WeatherEarlyWarningJob weatherEarlyWarningJob;

    @Resource
    private WeatherWarningRecordService weatherWarningRecordService;

    @GetMapping("getTop10")
    @ApiOperation("获取最新的10条数据预警")
    @OperationLog(action = "气象预警-获取最新的10条数据预警")
    public Result<List<WeatherWarningRecord>> getTop10() {
        return Result.success(weatherWarningRecordService.getTop10());
    }

    @GetMapping("doJob")
    @ApiOperation("触发定时任务")
    @OperationLog(action = "气象预警-触发定时任务")
    public Result<?> doJob() {
        weatherEarlyWarningJob.execute();
        return Result.success();
    }


}
