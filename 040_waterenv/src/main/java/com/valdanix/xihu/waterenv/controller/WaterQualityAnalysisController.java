/*
 * Serves the water quality analysis screens: year-on-year and period-on-period comparison,
 * single-station trend, single-factor trend, association analysis and the association
 * configuration records. Each endpoint hands its input to WaterQualityAnalysisService. The query
 * endpoints wrap the service result in Result.success. Each of the four analysis exports calls the
 * same service method as its query endpoint and builds an Excel column list: the first column has
 * key "t", and each returned DTO adds one more column. StatisticReportDTOConverter turns the DTOs
 * into row maps for that column list, and ExcelHelper writes the workbook into the HTTP response.
 * All five exports read their request from query parameters, since they are GET mappings, and turn
 * an IOException into a UnifiedException.
 */
package com.valdanix.xihu.waterenv.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.waterenv.api.dto.request.AssociationAnalysisRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.request.AssociationConfiguraionRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.request.SameRingRatioRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.request.SingleFactorTrendDayRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.request.SingleFactorTrendRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.request.SingleStationTrendRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.response.AssociationAnalysisResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.AssociationConfigurationDTO;
import com.valdanix.xihu.waterenv.api.dto.response.SameRingRatioResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.SingleFactorTrendResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.SingleStationTrendResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.StationIdByRiverDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.common.exceptions.UnifiedException;
import com.valdanix.xihu.waterenv.common.util.ExcelHelper;
import com.valdanix.xihu.waterenv.converter.StatisticReportDTOConverter;
import com.valdanix.xihu.waterenv.service.WaterQualityAnalysisService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 水质分析
 */
@RestController
@RequestMapping("/waterQualityAnalysis")
@Api(tags = "水质分析")
public class WaterQualityAnalysisController {
    /**
     * Used by the four analysis exports to log the IOException before it is rethrown as a
     * UnifiedException.
     */
    private static final Logger log = LoggerFactory.getLogger(WaterQualityAnalysisController.class);


    /**
     * Every endpoint delegates to this service, and the controller adds no validation of its own.
     */
    @Resource
    private WaterQualityAnalysisService waterQualityAnalysisService;


    @PostMapping("/sameRing")
    @ApiOperation("同环比分析")
    public Result<List<SameRingRatioResponseDTO>> sameRing(@RequestBody SameRingRatioRequestDTO requestDTO) {
        // Calls the same service method as sameRingExport, but with the flags the client sent; the
        // export overwrites two of them first.
        return Result.success(waterQualityAnalysisService.sameRing(requestDTO));
    }

    @GetMapping("/sameRingExport")
    @ApiOperation("同环比分析导出")
    public Result sameRingExport(SameRingRatioRequestDTO requestDTO, HttpServletResponse response) {
        // The export sets exoprtType and factorType to 1 before querying, so any values the client
        // sent for these two fields are ignored.
        requestDTO.setExoprtType(1);
        requestDTO.setFactorType(1);
        List<SameRingRatioResponseDTO> dtos = waterQualityAnalysisService.sameRing(requestDTO);
        // headers is built in this order: the "t" column first, then one column per DTO in the
        // order the service returned them. With an empty result only the "t" column is present.
        List<ExcelExportEntity> headers = new ArrayList<>();
        ExcelExportEntity t = new ExcelExportEntity("时间/因子", "t");
        headers.add(t);
        dtos.forEach(d -> {
            // Each returned DTO adds one column, keyed by its name (the period and the factor), so
            // the compared periods of one station get columns of their own.
            ExcelExportEntity entity = new ExcelExportEntity((d.getFactorName()), "s"+ d.getFactorName());
            headers.add(entity);
        });
        List<Map<String, Object>> excelData = null;
        // Types 1 and 2 call the same converter and differ only in the mode argument passed
        // through to it.
        if (requestDTO.getType() == 1) {
            excelData = StatisticReportDTOConverter.convertToListMapForExcelSameRing(dtos, headers, 1);
        } else if (requestDTO.getType() == 2){
            excelData = StatisticReportDTOConverter.convertToListMapForExcelSameRing(dtos, headers, 2);
        }
        try {
            // An IOException fails the request. The file is written to the response and no
            // further body follows it.
            ExcelHelper.exportExcel(response, headers, excelData, "同环比分析", "数据对比");
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new UnifiedException("导出失败");
        }
        return null;
    }

    @GetMapping("/treeStationsByRiverId")
    @ApiOperation("根据河道获取站点树")
    public Result<List<StationIdByRiverDTO>> treeStationsByRiverId() {
        return Result.success(waterQualityAnalysisService.treeStationsByRiverId());
    }

    @PostMapping("/singleStationTrend")
    @ApiOperation("单站点变化趋势")
    public Result<List<SingleStationTrendResponseDTO>> singleStationTrend(@RequestBody SingleStationTrendRequestDTO requestDTO) {
        return Result.success(waterQualityAnalysisService.singleStationTrend(requestDTO));
    }

    @GetMapping("/singleStationTrendExport")
    @ApiOperation("单站点变化趋势导出")
    public Result singleStationTrendExport(SingleStationTrendRequestDTO requestDTO, HttpServletResponse response) {
        // Unlike the comparison export, the request goes to the service unchanged.
        List<SingleStationTrendResponseDTO> dtos = waterQualityAnalysisService.singleStationTrend(requestDTO);
        List<ExcelExportEntity> headers = new ArrayList<>();
        ExcelExportEntity time = new ExcelExportEntity("时间/对比因子", "t");
        headers.add(time);
        for (SingleStationTrendResponseDTO t : dtos) {
            // The label is the factor name and the key is "s" plus the factor type. For example, a
            // DTO with factor type 3 gives a column keyed "s3".
            ExcelExportEntity entity = new ExcelExportEntity((t.getFactorName()), "s"+ t.getFactorType());
            headers.add(entity);
        }
        // headers goes to the converter as well as to the export, so the row maps and the sheet
        // both come from the column list built above.
        List<Map<String, Object>> excelData = StatisticReportDTOConverter.convertToListMapForExcelSingleStation(dtos, headers);
        try {
            ExcelHelper.exportExcel(response, headers, excelData, "单点变化趋势", "数据对比");
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new UnifiedException("导出失败");
        }
        return null;
    }

    @PostMapping("/singleFactorTrend")
    @ApiOperation("单因子变化趋势")
    public Result<List<SingleFactorTrendResponseDTO>> singleFactorTrend(@RequestBody SingleFactorTrendRequestDTO requestDTO) {
        return Result.success(waterQualityAnalysisService.singleFactorTrend(requestDTO));
    }

    @GetMapping("/singleFactorTrendExport")
    @ApiOperation("单因子变化趋势导出")
    public Result singleFactorTrendExport(SingleFactorTrendRequestDTO requestDTO, HttpServletResponse response) {
        // The request is queried as sent, and the columns built next are one per returned station.
        List<SingleFactorTrendResponseDTO> dtos = waterQualityAnalysisService.singleFactorTrend(requestDTO);
        List<ExcelExportEntity> headers = new ArrayList<>();
        ExcelExportEntity time = new ExcelExportEntity("时间/站点名称", "t");
        headers.add(time);
        for (SingleFactorTrendResponseDTO t : dtos) {
            // Columns here are per station: the label is the station name and the key is "s" plus
            // the station id. For example, station id 12 gives key "s12".
            ExcelExportEntity entity = new ExcelExportEntity((t.getStationName()), "s"+ t.getStationId());
            headers.add(entity);
        }
        // Receives the same headers list that is then passed to the export, so rows and columns
        // are built from one list.
        List<Map<String, Object>> excelData = StatisticReportDTOConverter.convertToListMapForExcelSingleFactor(dtos, headers);
        try {
            ExcelHelper.exportExcel(response, headers, excelData, "单因子变化趋势", "数据对比");
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new UnifiedException("导出失败");
        }
        return null;
    }

    @PostMapping("/associationAnalysisList")
    @ApiOperation("关联分析")
    public Result<List<AssociationAnalysisResponseDTO>> associationAnalysisList(@RequestBody AssociationAnalysisRequestDTO requestDTO) {
        return Result.success(waterQualityAnalysisService.associationAnalysisList(requestDTO));
    }

    @GetMapping("/associationAnalysisPageExport")
    @ApiOperation("关联分析导出")
    public Result associationAnalysisPageExport(AssociationAnalysisRequestDTO requestDTO, HttpServletResponse response) {
        // The same service call as associationAnalysisList; each returned DTO becomes one column.
        List<AssociationAnalysisResponseDTO> dtos = waterQualityAnalysisService.associationAnalysisList(requestDTO);
        List<ExcelExportEntity> head = new ArrayList<>();
        ExcelExportEntity time = new ExcelExportEntity("时间/水雨情", "t");
        head.add(time);
        dtos.forEach(d -> {
            // Built with setters rather than the two-argument constructor. The key is the DTO's
            // type as it is, without the "s" prefix the other exports add.
            ExcelExportEntity entity = new ExcelExportEntity();
            entity.setName(d.getTypeName());
            entity.setKey(d.getType());
            head.add(entity);
        });
        // The converter is given head so its row maps line up with the columns just built.
        List<Map<String, Object>> maps = StatisticReportDTOConverter.convertToListMapForExcelAnalysis(dtos, head);
        try {
            ExcelHelper.exportExcel(response, head, maps, "关联分析", "数据对比");
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new UnifiedException("导出失败");
        }
        return null;
    }


    /************************************************************关联配置***********************************************************/
    @GetMapping("/associationConfigurationPage")
    @ApiOperation("关联配置-分页")
    public Result<Page<AssociationConfigurationDTO>> associationConfigurationPage(AssociationConfiguraionRequestDTO requestDTO) {
        // The request DTO is bound from query parameters, not a JSON body.
        // associationConfigurationPageExport calls the same service method with the same DTO type
        // and exports that page's records.
        return Result.success(waterQualityAnalysisService.associationConfigurationPage(requestDTO));
    }

    @GetMapping("/associationConfigurationList")
    @ApiOperation("关联配置-列表")
    public Result<List<AssociationConfigurationDTO>> associationConfigurationList() {
        // Takes no filter parameters and returns a plain list rather than a Page.
        return Result.success(waterQualityAnalysisService.associationConfigurationList());
    }

    @PostMapping("/associationConfigurationSaveAndModify")
    @ApiOperation("关联配置-新增和编辑")
    public Result<AssociationConfigurationDTO> associationConfigurationSaveAndModify(@RequestBody AssociationConfigurationDTO requestDTO) {
        return Result.success(waterQualityAnalysisService.associationConfigurationSaveAndModify(requestDTO));
    }

    @GetMapping("/associationConfigurationDeleteOne")
    @ApiOperation("关联配置-删除（单个删除）")
    public Result<Boolean> associationConfigurationDeleteOne(Long id) {
        // id is read from the query string. Without @RequestParam, Spring treats it as optional
        // and passes null when it is missing.
        return Result.success(waterQualityAnalysisService.associationConfigurationDeleteOne(id));
    }

    @PostMapping("/associationConfigurationDeleteBatches")
    @ApiOperation("关联配置-删除（批量删除）")
    public Result<Boolean> associationConfigurationDeleteBatches(@RequestBody List<Long> ids) {
        // The ids arrive as a JSON array in the body, such as [3, 7], and go to the service as
        // sent.
        return Result.success(waterQualityAnalysisService.associationConfigurationDeleteBatches(ids));
    }

    @GetMapping("/associationConfigurationPageExport")
    @ApiOperation("关联配置-导出")
    public Result associationConfigurationPageExport(AssociationConfiguraionRequestDTO requestDTO, HttpServletResponse response) {
        Page<AssociationConfigurationDTO> associationConfigurationDTOPage = waterQualityAnalysisService.associationConfigurationPage(requestDTO);
        // Renumbering is skipped when the page is null or holds no records.
        if (associationConfigurationDTOPage != null && !CollectionUtils.isEmpty(associationConfigurationDTOPage.getRecords())) {
            for (int i = 0; i < associationConfigurationDTOPage.getRecords().size(); i++) {
                // Overwrites each record's id with its 1-based position before export. For
                // example, three records get ids 1, 2 and 3, replacing the ids the service
                // returned.
                associationConfigurationDTOPage.getRecords().get(i).setId(i + 1L);
            }
        }
        String sheetName = "水质分析";
        String title = "关联配置";
        // Columns come from the AssociationConfigurationDTO class passed to the export, not from a
        // header list built here.
        ExportParams exportParams = new ExportParams(sheetName, title);
        try {
            ExcelHelper.exportExcel(response, AssociationConfigurationDTO.class, associationConfigurationDTOPage.getRecords(), exportParams);
        } catch (IOException e) {
            // An IOException becomes a UnifiedException, as in the other exports.
            throw new UnifiedException("导出失败");
        }
        return null;
    }




    @GetMapping("/singleFactorTrendDay")
    @ApiOperation("单因子多站点：某日数据")
    public Result<List<SingleFactorTrendResponseDTO>> singleFactorTrendDay(SingleFactorTrendDayRequestDTO requestDTO) {
        // Bound from query parameters; it returns the same response type as singleFactorTrend.
        return Result.success(waterQualityAnalysisService.singleFactorTrendDay(requestDTO));
    }

}
