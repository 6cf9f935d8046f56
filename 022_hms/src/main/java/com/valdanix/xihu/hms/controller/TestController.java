/*
 * Offers two GET endpoints. /count returns a success Result with no data. /doJob runs the all-hour
 * rainfall statistic job synchronously in the request thread, so the response comes back only
 * after the job finishes or throws.
 */
package com.valdanix.xihu.hms.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.job.RainFallAllHourStatisticJob;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/testController")
public class TestController {

    @Resource
    private RainFallAllHourStatisticJob job;

    @GetMapping("/count")
    public Result<Boolean> count() {

        return Result.success();
    }

    @GetMapping("/doJob")
    public Result doJob() {
        job.generateData();
        return Result.success();
    }
}
