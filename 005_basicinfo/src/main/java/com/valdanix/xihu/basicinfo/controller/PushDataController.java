/*
 * Lets the two push jobs be triggered by hand with HTTP GET under /pushData. Each handler calls
 * the job's pushData method on the request thread and returns true once that call returns. If the
 * job throws an exception, it propagates instead of the true result.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.job.PushDataJob;
import com.valdanix.xihu.basicinfo.job.PushHourDataJob;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("pushData")
@Api(tags = "")
public class PushDataController {

    @Resource
    private PushDataJob pushDataJob;

    @Resource
    private PushHourDataJob pushHourDataJob;

    @GetMapping("pushData")
    public Result<Boolean> pushData() {
        pushDataJob.pushData();
        return Result.success(true);
    }

    @GetMapping("pushHourData")
    public Result<Boolean> pushHourData() {
        // The hourly job's entry point is also named pushData.
        pushHourDataJob.pushData();
        return Result.success(true);
    }
}
