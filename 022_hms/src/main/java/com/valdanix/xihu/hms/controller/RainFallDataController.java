/*
 * Exposes rainfall data: paged real-time and history queries, per-station real-time values, one
 * station's statistic for a day, a strength statistic, and Excel exports of the real-time and
 * history data. Every endpoint forwards its bound input to RainFallDataService and wraps the
 * answer in Result.success. Both exports call a page-returning export query, write only that
 * page's records through ExcelHelper under a fixed title and sheet name, and turn an IOException
 * into UnifiedException with a failure message.
 */
package com.valdanix.xihu.hms.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.UnifiedException;
import com.valdanix.xihu.hms.api.dto.request.CommonIdsRequest;
import com.valdanix.xihu.hms.api.dto.request.RainFallRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallDataDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallDataExportDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallStationDayStatisticDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallStationRealDataDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallStationStrengthStatisticDTO;
import com.valdanix.xihu.hms.service.RainFallDataService;
import com.valdanix.xihu.hms.util.ExcelHelper;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *  <p>
 * 雨情
 * </p>
 *
 */
@RestController
@RequestMapping("/rainFallData")
@Api(tags = "雨情")
public class RainFallDataController {

    @Resource
    private RainFallDataService rainFallDataService;

    @ApiOperation("实时雨情分页")
    @PostMapping(value = "/realTimePage")
    @OperationLog(action = "雨情-实时雨情分页")
    public Result<Page<RainFallDataDTO>> realTimePage(@RequestBody RainFallRequestDTO requestDTO) {
        return Result.success(rainFallDataService.realTimePage(requestDTO));
    }

    @ApiOperation("历史雨情分页")
    @PostMapping(value = "/historyPage")
    @OperationLog(action = "雨情-历史雨情分页")
    public Result<Page<RainFallDataDTO>> historyPage(@RequestBody RainFallRequestDTO requestDTO) {
        return Result.success(rainFallDataService.historyPage(requestDTO));
    }

    @ApiOperation("雨量站列表实时数据")
    @GetMapping(value = "/rainStationListRealData")
    @OperationLog(action = "雨情-雨量站列表实时数据")
    public Result<List<RainFallStationRealDataDTO>> stationListRealData(CommonIdsRequest req) {
        return Result.success(rainFallDataService.stationListRealData(req));
    }
    
    @ApiOperation("雨量站按天的雨量统计")
    @GetMapping(value = "/rainStationDayStatistic")
    @OperationLog(action = "雨情-雨量站按天的雨量统计")
    public Result<RainFallStationDayStatisticDTO> rainStationDayStatistic(@RequestParam Long id, @RequestParam LocalDateTime time) {
        return Result.success(rainFallDataService.rainStationDayStatistic(id,time));
    }

    @ApiOperation("雨量站强度统计")
    @GetMapping(value = "/rainStationStrengthStatistic")
    @OperationLog(action = "雨情-雨量站强度统计")
    public Result<RainFallStationStrengthStatisticDTO> rainStationStrengthStatistic() {
        // Takes no input, so the statistic it returns is decided entirely by the service.
        return Result.success(rainFallDataService.rainStationStrengthStatistic());
    }

    @ApiOperation("实时雨情导出")
    @GetMapping(value = "/realTimeExport")
    @OperationLog(action = "雨情-实时雨情导出")
    public Result realTimeExport(HttpServletResponse response, RainFallRequestDTO requestDTO) {
        // The service answers with a Page, and only getRecords is written. The file therefore
        // holds that page's rows, not every matching record.
        Page<RainFallDataExportDTO> list = rainFallDataService.realTimeExport(requestDTO);
        String sheetName = "实时雨情信息";
        String title = "水文监测系统";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, RainFallDataExportDTO.class, list.getRecords(), exportParams);
        } catch (IOException e) {
            // The IOException is replaced rather than wrapped or logged, so only the message
            // reaches the caller.
            throw new UnifiedException("实时雨情信息导出失败");
        }
        return Result.success();
    }

    @ApiOperation("历史雨情导出")
    @GetMapping(value = "/historyExport")
    @OperationLog(action = "雨情-历史雨情导出")
    public Result historyExport(HttpServletResponse response, RainFallRequestDTO requestDTO) {
        // Same flow as realTimeExport, with the history query and the history sheet name.
        Page<RainFallDataExportDTO> list = rainFallDataService.historyExport(requestDTO);
        String sheetName = "历史雨情信息";
        String title = "水文监测系统";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, RainFallDataExportDTO.class, list.getRecords(), exportParams);
        } catch (IOException e) {
            throw new UnifiedException("历史雨情信息导出失败");
        }
        return Result.success();
    }
}
