/*
 * Handles water quality report data for sections: importing a report file for a date, downloading
 * the import template, paged and date-ranged queries, and editing one record, all through
 * WaterQualityReportService. Unlike the other controllers, importa, getData and updateData return
 * the Result the service builds instead of wrapping a value here. Their success and error
 * responses are therefore shaped in the service. exportTemplate writes its file to the response
 * itself and returns nothing.
 */
package com.valdanix.xihu.waterenv.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceData;
import com.valdanix.xihu.waterenv.dto.SurfaceDataDTO;
import com.valdanix.xihu.waterenv.service.WaterQualityReportService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.constraints.NotNull;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/waterQualityReport")
@Api(tags = "水质监测报告")
public class WaterQualityReportController {
    @Resource
    WaterQualityReportService waterQualityReportService;

    @ApiOperation("导入")
    @PostMapping("/import/{date}")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "file", value = "文件", required = true),
            @ApiImplicitParam(name = "date", value = "日期,时间戳", required = true)
    })
    public Result importa(@RequestBody  MultipartFile file,
                        @PathVariable("date") Long date){
        // date is the path segment read as a Long timestamp and passed with the uploaded file. The
        // service's Result is returned as it is.
        return waterQualityReportService.importa(file,date);
    }

    @ApiOperation("导出模板")
    @GetMapping("/exportTemplate")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "response", value = "请求响应"),
    })
    public void exportTemplate(HttpServletResponse response) throws IOException {
        // IOException is declared, not caught, so a failed write propagates to Spring instead of
        // becoming a UnifiedException as in the analysis exports.
        waterQualityReportService.exportTemplate(response);
    }

    @ApiOperation("查询")
    @GetMapping("/getData")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "time", value = "时间",required = true),
            @ApiImplicitParam(name = "townId", value = "镇街id"),
            @ApiImplicitParam(name = "riverId", value = "河道id"),
            @ApiImplicitParam(name = "surfaceId", value = "断面id")

    })
    public Result<IPage<SurfaceDataDTO>> getData(Page page, Long time, Long townId, Long riverId, Long surfaceId) throws IOException {
        // page is bound from query parameters. time, townId, riverId and surfaceId have no
        // @RequestParam, so Spring treats each as optional and passes null when it is absent.
        return waterQualityReportService.getData(page, time, townId,riverId,surfaceId);
    }

    @ApiOperation("编辑")
    @PostMapping("/updateData")
    public Result updateData(@RequestBody FractureSurfaceData data){
        // The FractureSurfaceData entity is bound straight from the JSON body and handed to the
        // service.
        return waterQualityReportService.updateData(data);
    }

    @ApiOperation("查询断面的时间范围内的月水质报告数据")
    @GetMapping("/getSurfaceData")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "startTime", value = "开始时间,格式：时间戳ms",required = true),
            @ApiImplicitParam(name = "endTime", value = "结束时间,格式：时间戳ms",required = true),
            @ApiImplicitParam(name = "surfaceId", value = "断面id",required = true)
    })
    public Result<List<SurfaceDataDTO>> getSurfaceData(@RequestParam @NotNull(message = "开始时间不能为空") Long startTime, @RequestParam @NotNull(message = "结束时间不能为空") Long endTime, @RequestParam @NotNull(message = "断面id不能为空") Long surfaceId){
        // @RequestParam already makes all three parameters required, so a missing one is rejected
        // before the method runs. Per the parameter docs, startTime and endTime are millisecond
        // timestamps.
        return Result.success(waterQualityReportService.getSurfaceData(startTime, endTime, surfaceId));
    }


}
