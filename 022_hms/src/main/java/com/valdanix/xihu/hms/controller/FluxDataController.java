/*
 * Serves flow-station data over REST, delegating almost all work to three services.
 * FluxDataService handles real-time lists and pages, FluxHourService handles hourly data, and
 * FluxDayService handles daily data. The day and hour statistics endpoints first check that the
 * time range is in order and not too long. The two export endpoints get the same page their paging
 * counterparts would return, renumber the rows and write them as an Excel sheet to the servlet
 * response through ExcelHelper.
 */
package com.valdanix.xihu.hms.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.UnifiedException;
import com.valdanix.xihu.hms.api.dto.request.CommonIdsRequest;
import com.valdanix.xihu.hms.api.dto.request.FluxDataRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.FluxDataRealDTO;
import com.valdanix.xihu.hms.api.dto.response.FluxStationRealDataDTO;
import com.valdanix.xihu.hms.api.dto.response.PointTotalDataDTO;
import com.valdanix.xihu.hms.dao.entity.FluxDay;
import com.valdanix.xihu.hms.dao.entity.FluxHour;
import com.valdanix.xihu.hms.service.FluxDataService;
import com.valdanix.xihu.hms.service.FluxDayService;
import com.valdanix.xihu.hms.service.FluxHourService;
import com.valdanix.xihu.hms.util.ExcelHelper;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 流量数据接口
 */
@RestController
@RequestMapping("/fluxData")
@Api(tags = "流量")
public class FluxDataController {

    /**
     * Source of the real-time station list and of the real-time and history pages. The export
     * endpoints also call it, so exports match what the paging endpoints show.
     */
    @Resource
    private FluxDataService fluxDataService;
    @Resource
    private FluxHourService fluxHourService;
    @Resource
    private FluxDayService fluxDayService;

    /**
     * 流量站列表实时数据
     */
    @ApiOperation(value = "流量站列表实时数据")
    @GetMapping("/stationListRealData")
    @OperationLog(action = "流量-流量站列表实时数据")
    public Result<List<FluxStationRealDataDTO>> stationListRealData(CommonIdsRequest req) {
        return Result.success(fluxDataService.stationListRealData(req));
    }

    /**
     * Point values and running totals are computed entirely by FluxHourService; this endpoint
     * checks nothing about the range.
     */
    @ApiOperation(value = "流量站小时数据(点值和累加值)")
    @GetMapping("/hour")
    @OperationLog(action = "流量-流量站小时数据(点值和累加值)")
    public Result<PointTotalDataDTO> hour(@RequestParam Long stationId, @RequestParam LocalDateTime sTime, @RequestParam LocalDateTime eTime) {
        return Result.success(fluxHourService.hour(stationId, sTime, eTime));
    }

    @ApiOperation(value = "流量站按天统计数据")
    @GetMapping("dayStc")
    @OperationLog(action = "流量-流量站按天统计数据")
    public Result<List<FluxDay>> dayStc(@RequestParam Long stationId, @RequestParam LocalDateTime sTime, @RequestParam LocalDateTime eTime) {
        // Equal start and end times pass; only a start strictly after the end is rejected.
        if (sTime.isAfter(eTime)) {
            throw new UnifiedException("开始时间不能大于结束时间！");
        }
        final Duration duration = Duration.between(sTime, eTime);
        // toDays truncates, so the limit is 731 whole days. A span of 731 days and 23 hours
        // passes, while 732 days is rejected.
        if (duration.toDays() > (365 * 2 + 1)) {
            throw new UnifiedException("一次最多只能查询2年内的天数据");
        }

        return Result.success(fluxDayService.listAsc(stationId, sTime, eTime));
    }

    @ApiOperation(value = "流量站按小时统计数据")
    @GetMapping("hourStc")
    @OperationLog(action = "流量-流量站按小时统计数据")
    public Result<List<FluxHour>> hourStc(@RequestParam Long stationId, @RequestParam LocalDateTime sTime, @RequestParam LocalDateTime eTime) {
        if (sTime.isAfter(eTime)) {
            throw new UnifiedException("开始时间不能大于结束时间！");
        }
        final Duration duration = Duration.between(sTime, eTime);
        // toHours truncates as well. A span of 72 hours and 59 minutes passes, while 73 hours is
        // rejected.
        if (duration.toHours() > 72) {
            throw new UnifiedException("一次最多只能查询3天内的小时数据");
        }
        return Result.success(fluxHourService.listAsc(stationId, sTime, eTime));
    }


    /**
     * 实时流量分页
     */
    @ApiOperation(value = "实时流量分页")
    @PostMapping("/realTimePage")
    @OperationLog(action = "流量-实时流量分页")
    public Result<Page<FluxDataRealDTO>> realTimePage(@RequestBody FluxDataRequestDTO requestDTO) {
        return Result.success(fluxDataService.realTimePage(requestDTO));
    }

    /**
     * 历史流量分页
     */
    @ApiOperation(value = "历史流量分页")
    @PostMapping("/historyPage")
    @OperationLog(action = "流量-历史流量分页")
    public Result<Page<FluxDataRealDTO>> historyPage(@RequestBody FluxDataRequestDTO requestDTO) {
        return Result.success(fluxDataService.historyPage(requestDTO));
    }


    /**
     * 实时流量导出
     */
    @ApiOperation(value = "实时流量导出")
    @GetMapping("/realTimeExport")
    @OperationLog(action = "流量-实时流量导出")
    public Result realTimeExport(HttpServletResponse response, FluxDataRequestDTO requestDTO) {
        // Only the page described by requestDTO is exported, with the same paging and filters as
        // realTimePage.
        final Page<FluxDataRealDTO> list = fluxDataService.realTimePage(requestDTO);
        if (list != null && !CollectionUtils.isEmpty(list.getRecords())) {
            // Overwrites each record's id with its 1-based row position, so the exported id column
            // shows 1, 2, 3 and not the stored ids.
            for (int i = 0; i < list.getRecords().size(); i++) {
                list.getRecords().get(i).setId((long) (i + 1));
            }
        }
        final String sheetName = "实时流量信息";
        final String title = "水文监测系统";

        final ExportParams exportParams = new ExportParams(title, sheetName);

        try {
            // The workbook is written straight into the response. An IOException becomes a
            // UnifiedException, and the success Result is returned only after the write has
            // finished.
            ExcelHelper.exportExcel(response, FluxDataRealDTO.class, list.getRecords(), exportParams);
        } catch (IOException e) {
            throw new UnifiedException("实时流量信息导出失败");
        }
        return Result.success();
    }

    /**
     * 历史流量导出
     */
    @ApiOperation(value = "历史流量导出")
    @GetMapping("/historyExport")
    @OperationLog(action = "流量-历史流量导出")
    public Result historyExport(HttpServletResponse response, FluxDataRequestDTO requestDTO) {
        // Follows the same steps as realTimeExport, but takes its data from historyPage and writes
        // to a differently named sheet.
        final Page<FluxDataRealDTO> list = fluxDataService.historyPage(requestDTO);
        if (list != null && !CollectionUtils.isEmpty(list.getRecords())) {
            for (int i = 0; i < list.getRecords().size(); i++) {
                // Row numbering restarts at 1 for every export, whichever page was requested.
                list.getRecords().get(i).setId((long) (i + 1));
            }
        }
        final String sheetName = "历史流量信息";
        final String title = "水文监测系统";

        final ExportParams exportParams = new ExportParams(title, sheetName);

        try {
            ExcelHelper.exportExcel(response, FluxDataRealDTO.class, list.getRecords(), exportParams);
        } catch (IOException e) {
            throw new UnifiedException("历史流量信息导出失败");
        }
        return Result.success();
    }

}
