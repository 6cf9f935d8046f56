/*
 * Serves water-level statistic reports over HTTP: daily, monthly and yearly reports as JSON, the
 * same three reports as Excel downloads, and a seven-day series for one station. Each JSON
 * endpoint passes the validated request to WaterLevelStatisticService and wraps the list in
 * Result.success. Each export endpoint fetches the same list and builds headers: a "t" time
 * column, then one "s"+id column per station in service order. It passes these to
 * StatisticReportDTOConverter with a type code (1 day, 2 month, 3 year) that picks the time
 * format, then writes the sheet through ExcelHelper.
 */
package com.valdanix.xihu.hms.controller;

import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.UnifiedException;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelMonthYearRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelReportDailyRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.StatisticReportDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelDayDTO;
import com.valdanix.xihu.hms.converter.StatisticReportDTOConverter;
import com.valdanix.xihu.hms.job.WaterLevelDayStatisticJob;
import com.valdanix.xihu.hms.job.WaterLevelMonthStatisticJob;
import com.valdanix.xihu.hms.service.WaterLevelStatisticService;
import com.valdanix.xihu.hms.util.ExcelHelper;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.assertj.core.util.Strings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/waterLevelStatistic")
@Api(tags = "水情统计日报月报")
public class WaterLevelStatisticController {
    /**
     * Used only by the export endpoints, to record an Excel write failure before it is rethrown.
     */
    private static final Logger log = LoggerFactory.getLogger(WaterLevelStatisticController.class);

    @Resource
    private WaterLevelDayStatisticJob waterLevelDayStatisticJob;

    @Resource
    private WaterLevelMonthStatisticJob waterLevelMonthStatisticJob;

    @Resource
    private WaterLevelStatisticService waterLevelStatisticService;

    @GetMapping(value = "/reportDaily")
    @ApiOperation("日报")
    @OperationLog(action = "水情统计日报月报-日报")
    public Result<List<StatisticReportDTO>> reportDaily(@Valid WaterLevelReportDailyRequestDTO req){
        return Result.success(waterLevelStatisticService.reportDaily(req));
    }

    @GetMapping(value = "/reportMonthly")
    @ApiOperation("月报")
    @OperationLog(action = "水情统计日报月报-月报")
    public Result<List<StatisticReportDTO>> reportMonthly(@Valid WaterLevelMonthYearRequestDTO req){
        return Result.success(waterLevelStatisticService.reportMonthly(req));
    }
    @GetMapping(value = "/reportYear")
    @ApiOperation("年报")
    @OperationLog(action = "水情统计日报月报-年报")
    public Result<List<StatisticReportDTO>> reportYear(@Valid WaterLevelMonthYearRequestDTO req){
        return Result.success(waterLevelStatisticService.reportYear(req));
    }


  @GetMapping(value = "/reportDailyExport")
  @ApiOperation("日报导出")
  @OperationLog(action = "水情统计日报月报-日报导出")
  public void reportDailyExport(@Valid WaterLevelReportDailyRequestDTO req, HttpServletResponse response) {
      // The export calls the same service method as reportDaily, so the sheet shows the same
      // stations and values as the JSON report for this request.
      List<StatisticReportDTO> reportDTOS = waterLevelStatisticService.reportDaily(req);
      List<ExcelExportEntity> headers = new ArrayList<>();
      // The key "t" must match the literal the converter tests for; any other key is parsed as a
      // station column.
      ExcelExportEntity time = new ExcelExportEntity("时间/站点名称","t");
      headers.add(time);
      for (StatisticReportDTO t : reportDTOS) {
          // The converter drops the first character of the key and parses the rest as a Long id,
          // so the prefix must stay one character long; for example, station id 42 becomes key
          // "s42", which is parsed back to 42. The station name becomes the column title.
          ExcelExportEntity entity = new ExcelExportEntity(t.getName(), "s"+t.getId());
          headers.add(entity);
      }
      // Type 1 makes the converter format each row time as HH:mm:ss.
      List<Map<String, Object>> excelData = StatisticReportDTOConverter.convertToListMapForExcel(reportDTOS, headers,1);
      // The IOException is logged and then wrapped in UncheckedIOException, so the failure leaves
      // the handler as a runtime exception and is not swallowed.
      try {
          ExcelHelper.exportExcel(response, headers, excelData, "水位站日报", "日报");
      } catch (IOException e) {
          log.error(e.getMessage(), e);
          throw new UncheckedIOException(e);
      }
  }

  @GetMapping(value = "/reportMonthlyExport")
  @ApiOperation("月报导出")
  @OperationLog(action = "水情统计日报月报-月报导出")
  public void reportMonthlyExport(@Valid WaterLevelMonthYearRequestDTO req, HttpServletResponse response){
      List<StatisticReportDTO> reportDTOS = waterLevelStatisticService.reportMonthly(req);
      List<ExcelExportEntity> headers = new ArrayList<>();
      ExcelExportEntity time = new ExcelExportEntity("时间/站点名称","t");
      headers.add(time);
      for (StatisticReportDTO t : reportDTOS) {
          ExcelExportEntity entity = new ExcelExportEntity(t.getName(), "s"+t.getId());
          headers.add(entity);
      }
      // Type 2 formats row times as yyyy-MM-dd.
      List<Map<String, Object>> excelData = StatisticReportDTOConverter.convertToListMapForExcel(reportDTOS, headers,2);
      try {
          ExcelHelper.exportExcel(response, headers, excelData, "水位站月报", "月报");
      } catch (IOException e) {
          log.error(e.getMessage(), e);
          throw new UncheckedIOException(e);
      }
  }

  @GetMapping(value = "reportYearExport")
  @ApiOperation("年报导出")
  @OperationLog(action = "水情统计日报月报-年报导出")
  public void reportYearExport(@Valid WaterLevelMonthYearRequestDTO req, HttpServletResponse response){
    List<StatisticReportDTO> reportDTOS = waterLevelStatisticService.reportYear(req);
    List<ExcelExportEntity> headers = new ArrayList<>();
    ExcelExportEntity time = new ExcelExportEntity("时间/站点名称","t");
    headers.add(time);
    for (StatisticReportDTO t : reportDTOS) {
      ExcelExportEntity entity = new ExcelExportEntity(t.getName(), "s"+t.getId());
      headers.add(entity);
    }
    // Type 3, like any value other than 1 or 2, formats row times as yyyy-MM.
    List<Map<String, Object>> excelData = StatisticReportDTOConverter.convertToListMapForExcel(reportDTOS, headers,3);
    try {
      ExcelHelper.exportExcel(response, headers, excelData, "水位站年报", "年报");
    } catch (IOException e) {
      log.error(e.getMessage(), e);
      throw new UncheckedIOException(e);
    }
  }

    @GetMapping(value = "/sevenDayData")
    @ApiOperation("获取水位过去七天的数据")
    @ApiImplicitParams({@ApiImplicitParam(name = "code", value = "检测站编码"),
        @ApiImplicitParam(name = "sTime", value = "今日日期")})
    @OperationLog(action = "水情统计日报月报-获取水位过去七天的数据")
    public Result<List<WaterLevelDayDTO>> sevenDayData(@RequestParam String code,@RequestParam LocalDateTime sTime){
        // A null or empty code is rejected with UnifiedException before the service is called;
        // sTime is passed on as bound.
        if(Strings.isNullOrEmpty(code)){
            throw new UnifiedException("code不能为空！");
        }
        return Result.success(waterLevelStatisticService.sevenDayData(code,sTime));
    }

}
