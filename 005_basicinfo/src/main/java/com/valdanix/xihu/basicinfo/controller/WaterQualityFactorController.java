/*
 * Exposes read-only lookups of water quality factors: either the whole table or only the factors
 * tied to one station.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityFactor;
import com.valdanix.xihu.basicinfo.service.WaterQualityFactorService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/waterQualityFactor")
@Api(tags = "水质站因子")
public class WaterQualityFactorController {

    @Resource
    private WaterQualityFactorService waterQualityFactorService;

    @GetMapping("listAll")
    @ApiOperation("查询所有因子")
    @OperationLog(action = "水质站因子-查询所有因子")
    public Result<List<WaterQualityFactor>> listAll() {
        // The query is built here instead of in the service: a MyBatis-Plus lambda wrapper with no
        // conditions, so every row is returned, oldest createTime first, as raw entities.
        return Result.success(waterQualityFactorService.list(new LambdaQueryWrapper<WaterQualityFactor>().orderByAsc(WaterQualityFactor::getCreateTime)));
    }

    @GetMapping("listByStationId/{stationId}")
    @ApiOperation("根据站点查询")
    @OperationLog(action = "水质站因子-根据站点查询")
    public Result<List<WaterQualityFactor>> listByStationId(@PathVariable Long stationId) {
        return Result.success(waterQualityFactorService.listByStationId(stationId));
    }
}
