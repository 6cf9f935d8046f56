/*
 * Serves flux-station daily, monthly and yearly statistic reports as JSON and as Excel downloads.
 * It also serves one day's hourly and real-time series for several stations, plus a manual trigger
 * for the day statistic job. Each JSON endpoint validates its request DTO, passes it straight to
 * FluxDataStatisticService and wraps the answer in Result.success. The three export endpoints
 * share one pattern: fetch the same report list as the matching JSON endpoint, build a time column
 * plus one column per returned report, flatten the reports into row maps against those headers,
 * then stream the workbook through ExcelHelper.
 */
package com.valdanix.xihu.hms.controller;

import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.api.dto.request.FluxDataReportDailyRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.FluxHourDataRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.StatisticDataDTO;
import com.valdanix.xihu.hms.api.dto.response.StatisticReportDTO;
import com.valdanix.xihu.hms.converter.StatisticReportDTOConverter;
import com.valdanix.xihu.hms.job.FluxDayStatisticJob;
import com.valdanix.xihu.hms.service.FluxDataStatisticService;
import com.valdanix.xihu.hms.util.ExcelHelper;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 流量统计报表	 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/fluxDataStatistic")
@Api(tags = "流量统计日报月报")
public class FluxDataStatisticController {

    /**
     * Used only inside the export catch blocks, to record an IO failure before it is rethrown.
     */
    private static final Logger log = LoggerFactory.getLogger(FluxDataStatisticController.class);

    @Resource
    private FluxDataStatisticService fluxDataStatisticService;

    @Resource
    private FluxDayStatisticJob fluxDayStatisticJob;

    @GetMapping("/reportDaily")
    @ApiOperation(value = "日报")
    @OperationLog(action = "流量统计日报月报-日报")
    public Result<List<StatisticReportDTO>> reportDaily(@Valid FluxDataReportDailyRequestDTO req) {
        // Uses the same service call as reportDailyExport, so the JSON view and the spreadsheet of
        // one request hold the same reports.
        return Result.success(fluxDataStatisticService.reportDaily(req));
    }

    @GetMapping("/reportDailyExport")
    @ApiOperation(value = "日报导出")
    @OperationLog(action = "流量统计日报月报-日报导出")
    public void reportDailyExport(@Valid FluxDataReportDailyRequestDTO req, HttpServletResponse response) {
        // Each report in this list becomes one spreadsheet column, so an empty list still yields a
        // sheet with only the time column.
        List<StatisticReportDTO> reportDTOS = fluxDataStatisticService.reportDaily(req);
        List<ExcelExportEntity> headers = new ArrayList<>();
        // The first column is the row label and uses key "t"; the row maps built below must use
        // the same key for it.
        ExcelExportEntity time = new ExcelExportEntity("时间/站点名称", "t");
        headers.add(time);
        for (StatisticReportDTO t : reportDTOS) {
            // Each column key is "s" plus the report id, so id 7 gives key "s7". Two reports with
            // the same id would give two columns with one key.
            ExcelExportEntity entity = new ExcelExportEntity(t.getName(), "s" + t.getId());
            headers.add(entity);
        }
        // The converter gets the finished header list, so it can produce row maps keyed like the
        // columns. The last argument is 1 here, 2 in the monthly export and 3 in the yearly one;
        // the rest of the three exports is the same.
        List<Map<String, Object>> excelData = StatisticReportDTOConverter.convertToListMapForExcel(reportDTOS, headers, 1);
        try {
            ExcelHelper.exportExcel(response, headers, excelData, "流量站日报", "日报");
        } catch (IOException e) {
            // The failure is logged and rethrown unchecked because the method returns nothing. The
            // error then surfaces as a server error instead of an empty download.
            log.error(e.getMessage(), e);
            throw new UncheckedIOException(e);
        }
    }

    @GetMapping("/reportMonthly")
    @ApiOperation(value = "月报")
    @OperationLog(action = "流量统计日报月报-月报")
    public Result<List<StatisticReportDTO>> reportMonthly(@Valid FluxDataReportDailyRequestDTO req) {
        return Result.success(fluxDataStatisticService.reportMonthly(req));
    }

    @GetMapping("/reportMonthlyExport")
    @ApiOperation(value = "月报导出")
    @OperationLog(action = "流量统计日报月报-月报导出")
    public void reportMonthlyExport(@Valid FluxDataReportDailyRequestDTO req, HttpServletResponse response) {
        // Same steps as reportDailyExport, with the monthly report list as the source.
        List<StatisticReportDTO> reportDTOS = fluxDataStatisticService.reportMonthly(req);
        List<ExcelExportEntity> headers = new ArrayList<>();
        ExcelExportEntity time = new ExcelExportEntity("时间/站点名称", "t");
        headers.add(time);
        for (StatisticReportDTO t : reportDTOS) {
            ExcelExportEntity entity = new ExcelExportEntity(t.getName(), "s" + t.getId());
            headers.add(entity);
        }
        // The monthly export passes 2 as the last argument, the only change in the conversion
        // step.
        List<Map<String, Object>> excelData = StatisticReportDTOConverter.convertToListMapForExcel(reportDTOS, headers, 2);
        try {
            ExcelHelper.exportExcel(response, headers, excelData, "流量站月报", "月报");
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new UncheckedIOException(e);
        }
    }

    @GetMapping("/reportYearly")
    @ApiOperation(value = "年报")
    @OperationLog(action = "流量统计日报月报-年报")
    public Result<List<StatisticReportDTO>> reportYearly(@Valid FluxDataReportDailyRequestDTO req) {
        return Result.success(fluxDataStatisticService.reportYearly(req));
    }

    @GetMapping("/reportYearlyExport")
    @ApiOperation(value = "年报导出")
    @OperationLog(action = "流量统计日报月报-年报导出")
    public void reportYearlyExport(@Valid FluxDataReportDailyRequestDTO req, HttpServletResponse response) {
        // Same steps as reportDailyExport, with the yearly report list as the source and 3 as the
        // converter's last argument.
        List<StatisticReportDTO> reportDTOS = fluxDataStatisticService.reportYearly(req);
        List<ExcelExportEntity> headers = new ArrayList<>();
        ExcelExportEntity time = new ExcelExportEntity("时间/站点名称", "t");
        headers.add(time);
        for (StatisticReportDTO t : reportDTOS) {
            ExcelExportEntity entity = new ExcelExportEntity(t.getName(), "s" + t.getId());
            headers.add(entity);
        }
        List<Map<String, Object>> excelData = StatisticReportDTOConverter.convertToListMapForExcel(reportDTOS, headers, 3);
        try {
            ExcelHelper.exportExcel(response, headers, excelData, "流量站年报", "年报");
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new UncheckedIOException(e);
        }
    }

    @GetMapping("getDailyHourData")
    @ApiOperation(value = "获取某天的小时数据(多站点单参数)")
    @OperationLog(action = "流量统计日报月报-获取某天的小时数据(多站点单参数)")
    public Result<List<StatisticDataDTO>> getDailyHourData(@Valid FluxHourDataRequestDTO req) {
        // Unlike the report endpoints, this takes FluxHourDataRequestDTO and returns a flat
        // StatisticDataDTO list, with no Excel counterpart here.
        return Result.success(fluxDataStatisticService.getDailyHourData(req));
    }

    @GetMapping("getDailyRealData")
    @ApiOperation(value = "获取某天的实时数据(多站点单参数)")
    @OperationLog(action = "流量统计日报月报-获取某天的实时数据(多站点单参数)")
    public Result<List<StatisticDataDTO>> getDailyRealData(@Valid FluxHourDataRequestDTO req) {
        return Result.success(fluxDataStatisticService.getDailyRealData(req));
    }


    @GetMapping("dayStatistic")
    @ApiOperation(value = "日统计")
    @OperationLog(action = "流量统计日报月报-日统计")
    public Result dayStatistic() {
        // Runs the job synchronously on the request thread, so the success result is only sent
        // after generateData returns. An exception from the job propagates instead.
        fluxDayStatisticJob.generateData();
        return Result.success();
    }
}
