/*
 * Serves internal calls for the most recent section report data by mapping the
 * WaterQualityReportApi contract onto GET feign/waterQualityReport/lastData. The handler does no
 * work of its own: it forwards to FractureSurfaceDataService.lastMonthData and wraps the returned
 * list in Result.success.
 */
package com.valdanix.xihu.waterenv.rpc.impl;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.api.dto.response.FractureSurfaceDataDTO;
import com.valdanix.xihu.waterenv.api.rpc.WaterQualityReportApi;
import com.valdanix.xihu.waterenv.service.FractureSurfaceDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "水质报告-内部接口")
@RequestMapping("feign/waterQualityReport")
public class WaterQualityReportApiImpl implements WaterQualityReportApi {

    @Resource
    private FractureSurfaceDataService fractureSurfaceDataService;

    /**
     * Clients reach this handler by the path lastData, not by the method name lastMonthData.
     */
    @GetMapping("lastData")
    @ApiOperation("最新一次的报告数据")
    @Override
    public Result<List<FractureSurfaceDataDTO>> lastMonthData() {
        return Result.success(fractureSurfaceDataService.lastMonthData());
    }
}
