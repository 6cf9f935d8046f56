/*
 * Exposes read-only monthly water-quality statistics over HTTP GET under /waterQualityStatistic.
 * Each handler passes its month date straight to the injected WaterQualityStatisticService and
 * wraps whatever comes back in Result.success. The controller keeps no state beyond that service,
 * and the four endpoints need no particular call order. getLastestTime reports the newest data
 * time a caller can query.
 */
package com.valdanix.xihu.waterenv.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.api.dto.WaterQualityAssessDTO;
import com.valdanix.xihu.waterenv.api.dto.WaterQualityRiverDTO;
import com.valdanix.xihu.waterenv.api.dto.WaterQualitySituationDTO;
import com.valdanix.xihu.waterenv.service.WaterQualityStatisticService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDate;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 水质统计模块
 */
@RestController
@RequestMapping("/waterQualityStatistic")
@Api(tags = "水质统计服务")
public class WaterQualityStatisticController {
    @Resource
    private WaterQualityStatisticService waterQualityStatisticService;

    @ApiOperation(value = "水质情况")
    @GetMapping("situation")
    @ApiImplicitParams({@ApiImplicitParam(name = "date", value = "月份,填写日期如 2018年1月 就写2018-01-01", required = true)})
    public Result<WaterQualitySituationDTO> situation(@RequestParam("date") LocalDate date) {

        return Result.success(waterQualityStatisticService.situation(date));
    }

    @ApiOperation(value = "水质整体评估")
    @GetMapping("assess")
    @ApiImplicitParams({@ApiImplicitParam(name = "date", value = "月份,填写日期如 2018年1月 就写2018-01-01", required = true)})
    public Result<WaterQualityAssessDTO> assess(@RequestParam("date") LocalDate date) {

        return Result.success(waterQualityStatisticService.assess(date));
    }

    @ApiOperation(value = "河道排名")
    @GetMapping("riverRank")
    @ApiImplicitParams({@ApiImplicitParam(name = "date", value = "月份,填写日期如 2018年1月 就写2018-01-01", required = true)})
    public Result<List<WaterQualityRiverDTO>> riverRank(@RequestParam("date") LocalDate date) {

        return Result.success(waterQualityStatisticService.riverRank(date));
    }

    @ApiOperation(value = "获取最新数据的时间")
    @GetMapping("getLastestTime")
    public Result<Long> getLastestTime() {
        // The path is spelled getLastestTime while the service method is getLatestTime; clients
        // must call the path exactly as mapped, and the Long comes back inside Result unchanged.
        return Result.success(waterQualityStatisticService.getLatestTime());
    }
}
