/*
 * Exposes water-level data over HTTP. It offers paged real-time and historical queries, station
 * lists, latest readings per station and early-warning records, and delegates each of these to
 * WaterLevelDataService. The three export endpoints fetch a page from the service and write its
 * records to the servlet response as an Excel workbook through ExcelHelper. Each export passes a
 * DTO class that defines the columns, plus a shared title and a per-export sheet name. An
 * IOException during writing becomes a UnifiedException with a fixed message.
 */
package com.valdanix.xihu.hms.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordApi;
import com.valdanix.xihu.hms.UnifiedException;
import com.valdanix.xihu.hms.api.dto.request.CommonIdsRequest;
import com.valdanix.xihu.hms.api.dto.request.HydrologyStationRealDataRequest;
import com.valdanix.xihu.hms.api.dto.request.WarnInfoPageRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationRealDataDTO;
import com.valdanix.xihu.hms.api.dto.response.WarnInfoPageResponseDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelDataDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelDataExportDTO;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.service.WaterLevelDataService;
import com.valdanix.xihu.hms.util.ExcelHelper;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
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

@RestController
@RequestMapping("/waterLevelData")
@Api(tags = "水情")
public class WaterLevelDataController {

    @Resource
    private WaterLevelDataService waterLevelDataService;

    @Resource
    private WarningRecordApi warningRecordApi;

    @ApiOperation("实时水情分页")
    @PostMapping("/realTimePage")
    @OperationLog(action = "水情-实时水情分页")
    public Result<Page<WaterLevelDataDTO>> realTimePage(@RequestBody WaterLevelRequestDTO requestDTO) {
        return Result.success(waterLevelDataService.realTimePage(requestDTO));
    }

    @ApiOperation("历史水情分页")
    @PostMapping("/historyPage")
    @OperationLog(action = "水情-历史水情分页")
    public Result<Page<WaterLevelDataDTO>> historyPage(@RequestBody WaterLevelRequestDTO requestDTO) {
        return Result.success(waterLevelDataService.historyPage(requestDTO));
    }

    @ApiOperation("站点列表")
    @GetMapping("/stationList")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "类型：1水位、2雨量 3.流量"),
    })
    @OperationLog(action = "水情-站点列表")
    public Result<List<HydrologyStation>> stationList(@RequestParam Integer type, CommonIdsRequest req) {
        return Result.success(waterLevelDataService.stationList(type, req));
    }

    @ApiOperation("水位站列表实时数据")
    @GetMapping("/stationListRealData")
    @OperationLog(action = "水情-水位站列表实时数据")
    public Result<List<HydrologyStationRealDataDTO>> stationListRealData(HydrologyStationRealDataRequest req) {
        return Result.success(waterLevelDataService.stationListRealData(req));
    }

    @ApiOperation("实时水情导出")
    @GetMapping("/realTimeExport")
    @OperationLog(action = "水情-实时水情导出")
    public Result realTimeExport(HttpServletResponse response, WaterLevelRequestDTO requestDTO) {
        // Only the records of the returned page are written, so the sheet holds exactly the page
        // the service built for these parameters.
        Page<WaterLevelDataExportDTO> list = waterLevelDataService.realTimeExport(requestDTO);
        String sheetName = "实时水情信息";
        String title = "水文监测系统";
        // ExportParams takes the title first and the sheet name second.
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // The class passed here, not the records, determines the sheet's columns.
            ExcelHelper.exportExcel(response, WaterLevelDataExportDTO.class, list.getRecords(), exportParams);
        } catch (IOException e) {
            // Only the fixed message is kept. The IOException is not attached as a cause.
            throw new UnifiedException("实时水情信息导出失败");
        }
        return Result.success();
    }

    @ApiOperation("历史水情导出")
    @GetMapping("/historyExport")
    @OperationLog(action = "水情-历史水情导出")
    public Result historyExport(HttpServletResponse response, WaterLevelRequestDTO requestDTO) {
        // This follows the same flow as realTimeExport, using the history query and its own sheet
        // name and error message.
        Page<WaterLevelDataExportDTO> list = waterLevelDataService.historyExport(requestDTO);
        String sheetName = "历史水情信息";
        String title = "水文监测系统";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, WaterLevelDataExportDTO.class, list.getRecords(), exportParams);
        } catch (IOException e) {
            throw new UnifiedException("历史水情信息导出失败");
        }
        return Result.success();
    }

    @ApiOperation("预警信息分页")
    @PostMapping("/warnInfoPage")
    @OperationLog(action = "水情-预警信息分页")
    public Result<Page<WarnInfoPageResponseDTO>> warnInfoPage(@RequestBody WarnInfoPageRequestDTO requestDTO) {
        return Result.success(waterLevelDataService.warnInfoPage(requestDTO));
    }


    @ApiOperation("预警导出")
    @GetMapping("/warnExport")
    @OperationLog(action = "水情-预警导出")
    public Result warnExport(HttpServletResponse response, WarnInfoPageRequestDTO requestDTO) {
        // The export reuses the paged query, so it carries the same page of warnings that
        // warnInfoPage returns for these parameters.
        Page<WarnInfoPageResponseDTO> list = waterLevelDataService.warnInfoPage(requestDTO);
        // Each record's id is overwritten in place with its 1-based position: three records get
        // ids 1, 2 and 3 whatever their stored ids were. The id column therefore reads as a row
        // number in the sheet.
        if (list != null && !CollectionUtils.isEmpty(list.getRecords())) {
            for (int i = 0; i < list.getRecords().size(); i++) {
                list.getRecords().get(i).setId((long) (i + 1));
            }
        }
        String sheetName = "预警信息";
        String title = "水文监测系统";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // WarnInfoPageResponseDTO defines the columns, and the renumbered ids are written as
            // they stand.
            ExcelHelper.exportExcel(response, WarnInfoPageResponseDTO.class, list.getRecords(), exportParams);
        } catch (IOException e) {
            throw new UnifiedException("预警信息导出失败");
        }
        return Result.success();
    }
}
