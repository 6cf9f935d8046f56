/*
 * Exposes one read endpoint that passes a required id and time from the query string to
 * WaterQualityDataService.detail and wraps the returned WaterQualityData list in Result.success.
 */
package com.valdanix.xihu.waterenv.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityData;
import com.valdanix.xihu.waterenv.service.WaterQualityDataService;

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
 *  前端控制器
 * </p>
 */
@RestController
@RequestMapping("/waterQualityData")
@Api(tags = "水质站点数据")
public class WaterQualityDataController {


    @Resource
    private WaterQualityDataService waterQualityDataService;

    @GetMapping("/detail")
    @ApiOperation("详情")
    public Result<List<WaterQualityData>> detail(@RequestParam Long id, @RequestParam LocalDateTime time){
        // Both parameters carry @RequestParam and are therefore required, so a request missing
        // either is rejected before the service is called.
        return  Result.success(waterQualityDataService.detail(id,time));
    }
}
