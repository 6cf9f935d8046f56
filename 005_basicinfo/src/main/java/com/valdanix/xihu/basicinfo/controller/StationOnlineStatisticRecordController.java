/*
 * Serves read-only statistics about IoT device online status and data reception under
 * /stationOnlineStatisticRecord. Each of the six GET handlers binds query parameters into the same
 * StationOnlineStatisticRequest type and passes it unchanged to the matching service method. The
 * paged endpoints return the MyBatis-Plus Page type, so clients receive its records and paging
 * totals.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dto.request.station.StationOnlineStatisticRequest;
import com.valdanix.xihu.basicinfo.dto.response.station.CurrentDeviceStatisticsDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDataSourceStatisticDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationOnlineDetailRecordDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationOnlineStatisticRecordDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationReceptionDTO;
import com.valdanix.xihu.basicinfo.service.StationOnlineStatisticRecordService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stationOnlineStatisticRecord")
@Api(tags = "物联设备在线统计")
public class StationOnlineStatisticRecordController {
    @Resource
    private StationOnlineStatisticRecordService stationOnlineStatisticRecordService;

    @GetMapping(value = "currentDeviceStatistics")
    @ApiOperation(value = "当前接入设备统计")
    @OperationLog(action = "当前接入设备统计")
    public Result<CurrentDeviceStatisticsDTO> currentDeviceStatistics(StationOnlineStatisticRequest req) {
        return Result.success(stationOnlineStatisticRecordService.currentDeviceStatistics(req));
    }

    @GetMapping(value = "page")
    @ApiOperation(value = "物联设备在线统计分页")
    @OperationLog(action = "物联设备在线统计-分页")
    public Result<Page<StationOnlineStatisticRecordDTO>> page(StationOnlineStatisticRequest req) {
        // This returns a MyBatis-Plus Page. The service decides the current page and page size
        // from the request, and the response includes the total count.
        return Result.success(stationOnlineStatisticRecordService.page(req));
    }

    @GetMapping(value = "detailPage")
    @ApiOperation(value = "在线离线台账分页")
    @OperationLog(action = "在线离线台账分页-分页")
    public Result<Page<StationOnlineDetailRecordDTO>> detailPage(StationOnlineStatisticRequest req) {
        // This is the paged ledger of individual online and offline records, as distinct from the
        // aggregated records returned by page.
        return Result.success(stationOnlineStatisticRecordService.detailPage(req));
    }

    @GetMapping(value = "receptionPage")
    @ApiOperation(value = "设备数据接收情况分页")
    @OperationLog(action = "设备数据接收情况-分页")
    public Result<Page<StationReceptionDTO>> receptionPage(StationOnlineStatisticRequest req) {
        // This is the paged form of the reception data. receptionList below takes the same request
        // and returns the rows without paging.
        return Result.success(stationOnlineStatisticRecordService.receptionPage(req));
    }

    @GetMapping(value = "receptionList")
    @ApiOperation(value = "设备数据接收情况列表")
    @OperationLog(action = "设备数据接收情况-列表")
    public Result<List<StationReceptionDTO>> receptionList(StationOnlineStatisticRequest req) {
        // This returns the reception rows as a plain list with no paging wrapper, which suits
        // callers that need every matching row.
        return Result.success(stationOnlineStatisticRecordService.receptionList(req));
    }

    @GetMapping(value = "dataSourceStatistic")
    @ApiOperation(value = "数据来源统计")
    @OperationLog(action = "数据来源统计-列表")
    public Result<List<StationDataSourceStatisticDTO>> dataSourceStatistic(StationOnlineStatisticRequest req) {
        // The service returns a list of per-source counts, wrapped here with no further
        // processing.
        return Result.success(stationOnlineStatisticRecordService.dataSourceStatistic(req));
    }

}
