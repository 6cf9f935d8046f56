/*
 * Serves rainfall statistics over HTTP. Four query endpoints wrap RainFallStatisticService results
 * in a Result. Four export endpoints write the same service results as an Excel workbook straight
 * to the servlet response. Two more endpoints run the day and month statistic jobs on demand. Each
 * export builds a column list: a fixed time column keyed "t" comes first, then one column per
 * returned DTO keyed "s" plus its id. The export passes these columns and the data to
 * StatisticReportDTOConverter before ExcelHelper writes the file. Each export calls the same
 * service method as its matching query, so the sheet holds the rows that query returns.
 */
package com.valdanix.xihu.hms.controller;

import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.api.dto.request.RainFallReportDailyRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.RainFallReportMonthlyRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.StaYearReportStatisticRequest;
import com.valdanix.xihu.hms.api.dto.response.StatisticReportDTO;
import com.valdanix.xihu.hms.converter.StatisticReportDTOConverter;
import com.valdanix.xihu.hms.job.RainFallDayStatisticJob;
import com.valdanix.xihu.hms.job.RainFallMonthStatisticJob;
import com.valdanix.xihu.hms.service.RainFallStatisticService;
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

@RestController
@RequestMapping("/rainFallStatistic")
@Api(tags = "雨量统计接口")
public class RainFallStatisticController {

    /**
     * Only the four export methods use this logger, to record a failed workbook write before
     * rethrowing.
     */
    private static final Logger log = LoggerFactory.getLogger(RainFallStatisticController.class);

    @Resource
    private RainFallDayStatisticJob rainFallDayStatisticJob;

    @Resource
    private RainFallMonthStatisticJob rainFallMonthStatisticJob;

    @Resource
    private RainFallStatisticService rainFallStatisticService;

    @GetMapping("yearReportDay")
    @ApiOperation("年度报告(逐日)")
    @OperationLog(action = "雨量统计接口-年度报告(逐日)")
    public Result<List<StatisticReportDTO>> yearReportDay(@Valid StaYearReportStatisticRequest req) {
        return Result.success(rainFallStatisticService.yearReportDay(req));
    }

    @GetMapping("yearReportMonth")
    @ApiOperation("年度报告(逐月)")
    @OperationLog(action = "雨量统计接口-年度报告(逐月)")
    public Result<List<StatisticReportDTO>> yearReportMonth(@Valid StaYearReportStatisticRequest req) {
        return Result.success(rainFallStatisticService.yearReportMonth(req));
    }

    @GetMapping("yearReportDayExport")
    @ApiOperation("年度报告(逐日)导出")
    @OperationLog(action = "雨量统计接口-年度报告(逐日)导出")
    public void yearReportDayExport(@Valid StaYearReportStatisticRequest req, HttpServletResponse response) {
        // Each returned DTO becomes one sheet column, so the order of this list sets the column
        // order after the time column.
        List<StatisticReportDTO> list = rainFallStatisticService.yearReportDay(req);
        List<ExcelExportEntity> headers = new ArrayList<>();
        // The converter receives this same header list, so the keys set here are the keys its row
        // maps are built against.
        ExcelExportEntity time = new ExcelExportEntity("时间/站点名称", "t");
        headers.add(time);
        for (StatisticReportDTO t : list) {
            // For DTOs with ids 7 and 12 the keys are t, s7 and s12. An empty list leaves only the
            // time column, and two DTOs with the same id produce the same key.
            ExcelExportEntity entity = new ExcelExportEntity(t.getName(), "s" + t.getId());
            headers.add(entity);
        }
        // The last argument is 1 here and in reportDailyExport, and 2 in both month-based exports.
        List<Map<String, Object>> excelData = StatisticReportDTOConverter.convertToListMapForExcel(list, headers, 1);
        // An IOException is logged and rethrown, so a workbook that was not fully written ends the
        // request with an error.
        try {
            ExcelHelper.exportExcel(response, headers, excelData, "雨量站年报(逐日)", "年报");
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new UncheckedIOException(e);
        }
    }

    @GetMapping("yearReportMonthExport")
    @ApiOperation("年度报告(逐月)导出")
    @OperationLog(action = "雨量统计接口-年度报告(逐月)导出")
    public void yearReportMonthExport(@Valid StaYearReportStatisticRequest req, HttpServletResponse response) {
        // The column layout matches yearReportDayExport. Only the service call, converter argument
        // 2 and the file name differ.
        List<StatisticReportDTO> list = rainFallStatisticService.yearReportMonth(req);
        List<ExcelExportEntity> headers = new ArrayList<>();
        ExcelExportEntity time = new ExcelExportEntity("时间/站点名称", "t");
        headers.add(time);
        for (StatisticReportDTO t : list) {
            ExcelExportEntity entity = new ExcelExportEntity(t.getName(), "s" + t.getId());
            headers.add(entity);
        }
        List<Map<String, Object>> excelData = StatisticReportDTOConverter.convertToListMapForExcel(list, headers, 2);
        try {
            // The IOException is logged and rethrown as UncheckedIOException because the method
            // returns void and has no Result to carry the error.
            ExcelHelper.exportExcel(response, headers, excelData, "雨量站年报(逐月)", "年报");
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new UncheckedIOException(e);
        }
    }

    @GetMapping("generateDay")
    @ApiOperation("生成日统计数据")
    @OperationLog(action = "雨量统计接口-生成日统计数据")
    public Result generateDay() {
        // The job runs synchronously on the request thread. The call returns only after generation
        // finishes, and an exception from the job propagates instead of a success Result.
        rainFallDayStatisticJob.generateData();
        return Result.success();
    }

    @GetMapping("generateMonth")
    @ApiOperation("生成月统计数据")
    @OperationLog(action = "雨量统计接口-生成月统计数据")
    public Result generateMonth() {
        // The month job runs synchronously in the same way as generateDay.
        rainFallMonthStatisticJob.generateData();
        return Result.success();
    }

    @GetMapping("/reportDaily")
    @ApiOperation("日报")
    @OperationLog(action = "雨量统计接口-日报")
    public Result<List<StatisticReportDTO>> reportDaily(@Valid RainFallReportDailyRequestDTO req) {
        // The daily and monthly reports take their own request types but return the same DTO list
        // shape as the year reports, so their exports build columns the same way.
        return Result.success(rainFallStatisticService.reportDaily(req));
    }

    @GetMapping("/reportMonthly")
    @ApiOperation("月报")
    @OperationLog(action = "雨量统计接口-月报")
    public Result<List<StatisticReportDTO>> reportMonthly(@Valid RainFallReportMonthlyRequestDTO req) {
        return Result.success(rainFallStatisticService.reportMonthly(req));
    }

    @GetMapping("/reportDailyExport")
    @ApiOperation("日报导出")
    @OperationLog(action = "雨量统计接口-日报导出")
    public void reportDailyExport(@Valid RainFallReportDailyRequestDTO req, HttpServletResponse response) {
        // The columns and converter argument 1 match yearReportDayExport. Only the source data and
        // the file and sheet names differ.
        List<StatisticReportDTO> list = rainFallStatisticService.reportDaily(req);
        List<ExcelExportEntity> headers = new ArrayList<>();
        ExcelExportEntity time = new ExcelExportEntity("时间/站点名称", "t");
        headers.add(time);
        for (StatisticReportDTO t : list) {
            ExcelExportEntity entity = new ExcelExportEntity(t.getName(), "s" + t.getId());
            headers.add(entity);
        }
        List<Map<String, Object>> excelData = StatisticReportDTOConverter.convertToListMapForExcel(list, headers, 1);
        try {
            ExcelHelper.exportExcel(response, headers, excelData, "雨量站日报", "日报");
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new UncheckedIOException(e);
        }
    }

    @GetMapping("/reportMonthlyExport")
    @ApiOperation("月报导出")
    @OperationLog(action = "雨量统计接口-月报导出")
    public void reportMonthlyExport(@Valid RainFallReportMonthlyRequestDTO req, HttpServletResponse response) {
        // This mirrors reportDailyExport, using monthly data and converter argument 2.
        List<StatisticReportDTO> list = rainFallStatisticService.reportMonthly(req);
        List<ExcelExportEntity> headers = new ArrayList<>();
        ExcelExportEntity time = new ExcelExportEntity("时间/站点名称", "t");
        headers.add(time);
        for (StatisticReportDTO t : list) {
            ExcelExportEntity entity = new ExcelExportEntity(t.getName(), "s" + t.getId());
            headers.add(entity);
        }
        List<Map<String, Object>> excelData = StatisticReportDTOConverter.convertToListMapForExcel(list, headers, 2);
        try {
            ExcelHelper.exportExcel(response, headers, excelData, "雨量站月报", "月报");
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new UncheckedIOException(e);
        }
    }
}
