/*
 * Serves the monitoring report pages. It offers a paged monthly report, updates to a monthly row's
 * memo, a monthly Excel export, a paged yearly water-quality comparison and its Excel export.
 * Reads go through MonitorReportService. Each export first fetches its rows, then builds easypoi
 * ExportParams with a title, a sheet name and a style handler, and writes the workbook into the
 * response with ExcelHelper. Validation failures come back as Result.fail, while export errors are
 * rethrown as a RuntimeException.
 */
package com.valdanix.xihu.waterenv.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.waterenv.api.dto.MonitorReportMonthlyDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.common.util.ExcelHelper;
import com.valdanix.xihu.waterenv.common.util.TimeUtils;
import com.valdanix.xihu.waterenv.dto.MonitorReportMonthlyExcel;
import com.valdanix.xihu.waterenv.dto.WaterConRepYearlyDTO;
import com.valdanix.xihu.waterenv.dto.WaterConRepYearlyExcel;
import com.valdanix.xihu.waterenv.dto.req.MinitorReportMonthlyUpdateRequest;
import com.valdanix.xihu.waterenv.dto.req.WaterConRepYearlyRequest;
import com.valdanix.xihu.waterenv.handler.easypoi.MonitorReportMonthlyExcelHandler;
import com.valdanix.xihu.waterenv.handler.easypoi.YearWaterContrastExcellHandler;
import com.valdanix.xihu.waterenv.service.MonitorReportService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/monitorReport")
@Api(tags = "监测报表")
public class MonitorReportController {

    /**
     * Used only to log export failures.
     */
    private static final Logger log = LoggerFactory.getLogger(MonitorReportController.class);
    @Autowired
    private MonitorReportService monitorReportService;

    @ApiOperation("月度报表")
    @GetMapping("/getM")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "time", value = "月份时间")
    )
    public Result<Page<MonitorReportMonthlyDTO>> getMonthData(Page page, Long time) {
        // The raw time is turned into the start of its month with TimeUtils.getStartTime and the
        // MONTH unit before paging. Unlike exportM, this handler does not check time for null.
        Page<MonitorReportMonthlyDTO> data = monitorReportService.pageMonth(page, TimeUtils.getStartTime(time, TimeUtils.TimeEnum.MONTH));
        return Result.success(data);
    }

    @ApiOperation("更新月报表备注")
    @PostMapping("/updateMonthMemo")
    public Result updateMemo(@RequestBody MinitorReportMonthlyUpdateRequest request) {
        // The id check comes before any memo handling, so a request without an id never reaches
        // the service.
        if (request.getId() == null) {
            return Result.fail("id不能为空");
        }

        // A memo of up to 255 characters is accepted, and one of 256 or more is rejected. A null
        // memo skips this check.
        if (request.getMemo() != null && request.getMemo().length() > 255) {
            return Result.fail("备注长度超出限制");
        }
        // Replaces a null memo with an empty string, so from here on the service always receives a
        // non-null memo.
        if (request.getMemo() == null) {
            request.setMemo("");
        }
        return Result.success(monitorReportService.updateMonthlyMemo(request.getId(), request.getMemo()));
    }

    @ApiOperation("导出月度报表")
    @GetMapping("/exportM")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "time", value = "月份时间")
    )
    public Result export(HttpServletResponse response, Long time) {
        // Returns a JSON failure before anything is written to the response.
        if (null == time) {
            return Result.fail("月份时间不能为空！");
        }
        List<MonitorReportMonthlyExcel> list = monitorReportService.listMonthForExcel(TimeUtils.getStartTime(time, TimeUtils.TimeEnum.MONTH));
        try {
            // hutool formats the month in the JVM's default time zone. The result serves as the
            // sheet name and is also part of the title.
            String date = DateUtil.format(new Date(time), "yyyy年MM月份");
            String title = "河道监测数据月度报表(" + date + ")";

            ExportParams exportParams = new ExportParams(title, date);
            // The handler class sets the cell styles easypoi applies to this sheet.
            exportParams.setStyle(MonitorReportMonthlyExcelHandler.class);

            // Writes the workbook into the response. Any failure is rethrown as a
            // RuntimeException; on success no further body is written after the workbook.
            ExcelHelper.exportExcel(response, MonitorReportMonthlyExcel.class, list, exportParams);
        } catch (Exception e) {
            log.error("Exception", e.getMessage());

            // Keeps the original exception as the cause, so its stack trace is not lost even
            // though only the message is logged.
            throw new RuntimeException("导出失败", e);
        }
        return null;
    }

    @ApiOperation("年度水质对表")
    @GetMapping("/getYWaterContrast")
    public Result<Page<WaterConRepYearlyDTO>> getYWaterContrast(Page page, @Valid WaterConRepYearlyRequest request) {
        Page<WaterConRepYearlyDTO> result = monitorReportService.pageWaterConRepYearly(page, request);
        return Result.success(result);
    }

    @ApiOperation("导出年度水质对比报表")
    @GetMapping("/exportYWaterContrast")
    public Result exportYWaterContrast(HttpServletResponse response, WaterConRepYearlyRequest request) {
        if (null == request.getTime()) {
            return Result.fail("年份时间不能为空！");
        }
        List<WaterConRepYearlyExcel> list = monitorReportService.listYearWaterConForExcel(request);
        try {
            // Only the year of the request time is formatted. The result serves as the sheet name
            // and is prefixed to the title.
            String date = DateUtil.format(new Date(request.getTime()), "yyyy年");
            String title = date + "西湖区河道平均水质对比表";
            ExportParams exportParams = new ExportParams(title, date);
            exportParams.setStyle(YearWaterContrastExcellHandler.class);

            ExcelHelper.exportExcel(response, WaterConRepYearlyExcel.class, list, exportParams);
        } catch (Exception e) {
            log.error("Exception", e.getMessage());

            throw new RuntimeException("导出失败", e);
        }
        return null;
    }

}
