/*
 * Serves the monthly statistics for monitoring data. It returns one month's figures and exports
 * them to the response, both through MonitorInfoMonthStatisService. A third GET endpoint runs
 * FractureSurfaceMonthJob's monthly save on demand. The query and export take the month as a Long
 * time and pass it on unchecked.
 */
package com.valdanix.xihu.waterenv.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.dto.MonthStatisDTO;
import com.valdanix.xihu.waterenv.service.MonitorInfoMonthStatisService;
import com.valdanix.xihu.waterenv.task.FractureSurfaceMonthJob;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 监测信息月度统计记录 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/monitorStatis")
@Api(tags = "监测信息月度统计")
public class MonitorInfoMonthStatisController {

    /**
     * Handles both the month query and the month export.
     */
    @Resource
    MonitorInfoMonthStatisService monitorInfoMonthStatisService;
    /**
     * Injected only so that the on-demand endpoint can call the job directly.
     */
    @Resource
    private FractureSurfaceMonthJob fractureSurfaceMonthJob;

    @ApiOperation("月度统计查询")
    @GetMapping("/getMonthData")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "time", value = "月份时间")
    )
    public Result<MonthStatisDTO> getMonthData(Long time) throws IOException {
        return monitorInfoMonthStatisService.getMonthData(time);
    }

    @ApiOperation("导出")
    @GetMapping("/export")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "time", value = "月份时间")
    )
    public void export(HttpServletResponse response, Long time) throws IOException {
        monitorInfoMonthStatisService.export(response, time);
    }

    @ApiOperation(value = "触发定时任务")
    @GetMapping(value = "executeJob")
    public void export() {
        fractureSurfaceMonthJob.saveFractureSurfaceMonthData();
    }
}
