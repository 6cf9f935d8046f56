/*
 * Exposes water quality station endpoints: a station list selected through an ids request, river
 * water quality, and the paged listing, detail and editing of WaterQualityWarningDTO records. Each
 * endpoint passes its input to WaterQualityStationService and wraps the result in Result.success.
 */
package com.valdanix.xihu.waterenv.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.waterenv.api.dto.CommonIdsRequest;
import com.valdanix.xihu.waterenv.api.dto.request.WaterQualityWarningReqDTO;
import com.valdanix.xihu.waterenv.api.dto.response.WaterQualityResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.WaterQualityWarningDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityStation;
import com.valdanix.xihu.waterenv.service.WaterQualityStationService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 水质站点
 */
@RestController
@RequestMapping("/waterQualityStation")
@Api(tags = "水质站")
public class WaterQualityStationController {

    @Resource
    private WaterQualityStationService waterQualityStationService;

    @GetMapping("/list")
    @ApiOperation("水质站列表")
    public Result<List<WaterQualityStation>> list(CommonIdsRequest req) {
        // CommonIdsRequest is bound from query parameters rather than a request body.
        return Result.success(waterQualityStationService.listByRequestIds(req));
    }

    @GetMapping("/riverWaterQuality")
    @ApiOperation("河道水质（城市大脑）")
    public Result<List<WaterQualityResponseDTO>> riverWaterQuality() {
        // Takes no parameters; the whole result comes from the service.
        return Result.success(waterQualityStationService.riverWaterQuality());
    }

    @GetMapping("/page")
    @ApiOperation("分页")
    public Result<Page<WaterQualityWarningDTO>> page(WaterQualityWarningReqDTO requestDTO) {
        // page returns WaterQualityWarningDTO records, the same type that modify accepts and
        // detail returns.
        return Result.success(waterQualityStationService.page(requestDTO));
    }

    @PostMapping("/modify")
    @ApiOperation("修改")
    public Result<Boolean> modify(@RequestBody WaterQualityWarningDTO requestDTO){
        // The edited record arrives as JSON in the body, and the service's Boolean is returned
        // inside Result.success.
        return Result.success(waterQualityStationService.modify(requestDTO));
    }

    @GetMapping("/detail")
    @ApiOperation("详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "objectId", value = "站点id")
    })
    public Result<WaterQualityWarningDTO> detail(@RequestParam Long objectId){
        // objectId is a required query parameter, so a request without it is rejected before the
        // service runs.
        return Result.success(waterQualityStationService.detail(objectId));
    }


}
