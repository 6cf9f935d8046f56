/*
 * Exposes GET endpoints under /section for siltation cross-sections: overall river and line
 * statistics, siltation depth lists per river and per line, the line list of a river, and point
 * data grouped by date. The work is split over three services: RiverListBindService answers the
 * statistics and both depth lists, LineListBindService the river's line list, and PointListService
 * the point data. Every handler wraps the service's value in Result.success. The four list
 * endpoints share LineBindRequestDTO, bound from query parameters, and only findPointList runs
 * bean validation on it.
 */
package com.valdanix.xihu.basicinfo.controller.cockpit;

import com.valdanix.xihu.basicinfo.dto.request.ras.LineBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.LineListDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.LineListDepthDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.LinePointGroupByDateDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.RiverAndLineStatisticsDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.RiverListDepthDTO;
import com.valdanix.xihu.basicinfo.service.LineListBindService;
import com.valdanix.xihu.basicinfo.service.PointListService;
import com.valdanix.xihu.basicinfo.service.RiverListBindService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 淤积断面
 */
@Api(tags = "淤积断面")
@RestController
@RequestMapping("/section")
public class SiltationSectionController {

    /**
     * This service backs three endpoints, including the line-level depth list, not just the
     * river-level queries.
     */
    @Resource
    private RiverListBindService riverListBindService;

    @Resource
    private LineListBindService lineListBindService;

    @Resource
    private PointListService pointListService;

    @GetMapping("/getRiverAndLineStatistics")
    @ApiOperation("断面基础统计")
    @OperationLog(action = "淤积断面-断面基础统计")
    public Result<RiverAndLineStatisticsDTO> getRiverAndLineStatistics() {
        // The statistics take no filter, so the whole data set the service covers is summarised.
        RiverAndLineStatisticsDTO riverAndLineStatistics = riverListBindService.getRiverAndLineStatistics();
        return Result.success(riverAndLineStatistics);
    }

    @GetMapping("/findRiverLineList")
    @ApiOperation("河流的断面淤积统计")
    @OperationLog(action = "河淤积断面-流的断面淤积统计")
    public Result<List<LineListDTO>> findRiverLineList(LineBindRequestDTO req) {
        // Without @Valid, the DTO fields that are absent from the query string reach the service
        // as null.
        List<LineListDTO> riverLineList = lineListBindService.findRiverLineList(req);
        return Result.success(riverLineList);
    }

    @GetMapping("/getRiverSiltationList")
    @ApiOperation("河流的淤积统计列表")
    @OperationLog(action = "淤积断面-河流的淤积统计列表")
    public Result<List<RiverListDepthDTO>> getRiverSiltationList(LineBindRequestDTO req) {
        List<RiverListDepthDTO> riverSiltationList = riverListBindService.getRiverSiltationList(req);
        return Result.success(riverSiltationList);
    }

    @GetMapping("/getLineSiltationList")
    @ApiOperation("断面的淤积统计列表")
    @OperationLog(action = "淤积断面-断面的淤积统计列表")
    public Result<List<LineListDepthDTO>> getLineSiltationList(LineBindRequestDTO req) {
        // The per-line depth list comes from the river service rather than LineListBindService, so
        // changes to it belong there.
        List<LineListDepthDTO> lineListDepthDTOS = riverListBindService.getLineSiltationList(req);
        return Result.success(lineListDepthDTOS);
    }

    @GetMapping("/findPointList")
    @ApiOperation("断面点数据统计列表")
    @OperationLog(action = "淤积断面-断面点数据统计列表")
    public Result<List<LinePointGroupByDateDTO>> findPointList(@Valid LineBindRequestDTO req) {
        List<LinePointGroupByDateDTO> pointList = pointListService.findPointList(req);
        // Points arrive already grouped by date from the service, and this handler only wraps
        // them.
        return Result.success(pointList);
    }


}
