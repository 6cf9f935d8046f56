/*
 * Serves the display endpoints under /display. The two index endpoints each forward to
 * ComprehensiveDisplayService and wrap its DTO in a success Result. The test endpoint builds an
 * hour-long time window and queries WarningRecordApi for it.
 */
package com.valdanix.xihu.hms.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordApi;
import com.valdanix.xihu.hms.api.dto.response.BishuiIndexDTO;
import com.valdanix.xihu.hms.api.dto.response.ChangshuiIndexDTO;
import com.valdanix.xihu.hms.service.ComprehensiveDisplayService;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/display")
@Api(value = "畅水指数")
public class ComprehensiveDisplayController {

    @Resource
    private ComprehensiveDisplayService comprehensiveDisplayService;

    @Resource
    private WarningRecordApi warningRecordApi;

    @GetMapping("/changshuiIndex")
    @ApiOperation(value = "畅水指数")
    @OperationLog(action = "畅水指数-畅水指数")
    public Result<ChangshuiIndexDTO> changshuiIndex(){
        return Result.success(comprehensiveDisplayService.changshuiIndex());
    }

    @GetMapping("/bishuiIndex")
    @ApiOperation(value = "碧水指数")
    @OperationLog(action = "畅水指数-碧水指数")
    public Result<BishuiIndexDTO> bishuiIndex(){
        return Result.success(comprehensiveDisplayService.bishuiIndex());
    }

    @GetMapping("/test")
    @ApiOperation(value = "测试")
    public Result<Integer> test(){
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // The window ends today at the current hour, with minutes fixed at 30 and seconds at 0, so
        // a call at 14:10 and a call at 14:50 both give 14:30; the minute of the call is dropped.
        LocalDateTime end = LocalDateTime.of(LocalDate.now(), LocalTime.of(LocalDateTime.now().getHour(), 30, 0));
        LocalDateTime start = end.minusHours(1);
        // Both bounds are sent as text in the yyyy-MM-dd HH:mm:ss pattern, so the 14:30 example
        // queries from 13:30:00 to 14:30:00.
        Result<Integer> oneByTime = warningRecordApi.findOneByTime(68L, dateTimeFormatter.format(start), dateTimeFormatter.format(end));
        // The remote call's result is passed on with its own status and message.
        return oneByTime;
    }
}
