/*
 * Exposes station comparison statistics over HTTP under two path prefixes, the plain one and the
 * feign one, so the same handlers answer both. Query handlers return the service's lists wrapped
 * in a success Result. Export handlers fetch the same kind of data and build Excel column headers
 * from it. StatisticReportDTOConverter then lays out the rows to match those headers, and
 * ExcelHelper streams the workbook into the servlet response instead of returning a body. Each
 * export maps the request's timeType 1, 2 and any other value to converter modes 0, 1 and 2.
 */
package com.valdanix.xihu.hms.controller;

import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.api.dto.request.SingleStationStatisticRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.StaConstrastStatisticRequest;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationEveryDayDataDTO;
import com.valdanix.xihu.hms.api.dto.response.SingleStationStatisticDTO;
import com.valdanix.xihu.hms.api.dto.response.SingleStationStatisticExportDTO;
import com.valdanix.xihu.hms.api.dto.response.StatisticReportDTO;
import com.valdanix.xihu.hms.converter.StatisticReportDTOConverter;
import com.valdanix.xihu.hms.service.ConstrastStatisticService;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName ConstrastStatisticController
 * @Description 对比统计接口
 */
@RestController
@RequestMapping(value = {"/constrastStatistic", "feign/constrastStatistic"})
@Api(tags = "对比统计接口")
public class ConstrastStatisticController {

    private static final Logger log = LoggerFactory.getLogger(ConstrastStatisticController.class);

    @Resource
    private ConstrastStatisticService constrastStatisticService;

    @GetMapping("multiStation")
    @ApiOperation(value = "多站点同期对比")
    @OperationLog(action = "对比统计接口-多站点同期对比")
    public Result<List<StatisticReportDTO>> multiStation(@Valid StaConstrastStatisticRequest req) {
        return Result.success(constrastStatisticService.multiStation(req));
    }

    @GetMapping("multiStationExport")
    @ApiOperation(value = "多站点同期对比导出")
    @OperationLog(action = "对比统计接口-多站点同期对比导出")
    public void multiStationExport(@Valid StaConstrastStatisticRequest req, HttpServletResponse response) {
        List<StatisticReportDTO> dtos = constrastStatisticService.multiStation(req);
        List<ExcelExportEntity> headers = new ArrayList<>();
        // Column keys are what tie headers to row maps. The first column uses key t for the time
        // label, and each station adds a column titled with its name and keyed s plus its id, so
        // stations 5 and 9 give keys t, s5 and s9.
        ExcelExportEntity time = new ExcelExportEntity("时间/站点名称", "t");
        headers.add(time);
        for (StatisticReportDTO t : dtos) {
            ExcelExportEntity entity = new ExcelExportEntity(t.getName(), "s" + t.getId());
            headers.add(entity);
        }
        List<Map<String, Object>> excelData;
        // timeType must be non-null, since equals is called on it. For example, timeType 2 selects
        // converter mode 1, and 3 or any other value selects mode 2.
        if (req.getTimeType().equals(1)) {
            excelData = StatisticReportDTOConverter.convertToListMapForExcel(dtos, headers, 0);
        } else if (req.getTimeType().equals(2)) {
            excelData = StatisticReportDTOConverter.convertToListMapForExcel(dtos, headers, 1);
        } else {
            excelData = StatisticReportDTOConverter.convertToListMapForExcel(dtos, headers, 2);
        }
        // An IOException is logged and rethrown, so the request completes with an error result.
        try {
            ExcelHelper.exportExcel(response, headers, excelData, "水文站同期对比", "数据对比");
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new UncheckedIOException(e);
        }
    }

    @GetMapping("/singleStation")
    @ApiOperation(value = "单点历年对比")
    @OperationLog(action = "对比统计接口-单点历年对比")
    public Result<List<SingleStationStatisticDTO>> singleStation(SingleStationStatisticRequestDTO req) {
        return Result.success(constrastStatisticService.singleStation(req));
    }

    @GetMapping("/singleStationExport")
    @ApiOperation(value = "单点历年对比导出")
    @OperationLog(action = "对比统计接口-单点历年对比导出")
    public void singleStationExport(SingleStationStatisticRequestDTO req, HttpServletResponse response) {
        // The export reads singleStation2, which returns export-shaped DTOs, rather than the list
        // the singleStation endpoint returns.
        List<SingleStationStatisticExportDTO> dtos = constrastStatisticService.singleStation2(req);
        List<ExcelExportEntity> headers = new ArrayList<>();
        ExcelExportEntity time = new ExcelExportEntity("时间/时间", "t");
        headers.add(time);
        for (SingleStationStatisticExportDTO t : dtos) {
            // Here each column is one optional time, used both as the title and, after an s
            // prefix, as the key. Two DTOs with the same optional time yield two columns that
            // share one key.
            ExcelExportEntity entity = new ExcelExportEntity(t.getOptionalTime(), "s" + t.getOptionalTime());
            headers.add(entity);
        }
        List<Map<String, Object>> excelData;
        // The same timeType-to-mode mapping as in multiStationExport applies, but through
        // convertToListMapForExcel1 for the export DTOs.
        if (req.getTimeType().equals(1)) {
            excelData = StatisticReportDTOConverter.convertToListMapForExcel1(dtos, headers, 0);
        } else if (req.getTimeType().equals(2)) {
            excelData = StatisticReportDTOConverter.convertToListMapForExcel1(dtos, headers, 1);
        } else {
            excelData = StatisticReportDTOConverter.convertToListMapForExcel1(dtos, headers, 2);
        }
        try {
            // The workbook gets the same file and sheet names as the multi-station export, and IO
            // failures are handled the same way.
            ExcelHelper.exportExcel(response, headers, excelData, "水文站同期对比", "数据对比");
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new UncheckedIOException(e);
        }
    }

    @GetMapping("/findSiteEveryDayData")
    @ApiOperation(value = "查询某个站点的某一天的数据")
    @OperationLog(action = "对比统计接口-查询某个站点的某一天的数据")
    public Result<List<HydrologyStationEveryDayDataDTO>> findSiteEveryDayData(@RequestParam  Long siteId,
                                                                              @RequestParam  String startTime,
                                                                              @RequestParam  Integer type){
        return Result.success(constrastStatisticService.findSiteEveryDayData(siteId, startTime, type));
    }
}
