/*
 * Serves the /queryAndStatistics endpoints: a paged warehouse listing, an Excel export of that
 * listing, and two pie-chart statistics. Each handler passes its input to
 * QueryAndStatisticsService and wraps the answer in Result.success. The export handler runs the
 * same page query as /page, renumbers the records and writes them to the HTTP response through
 * ExcelHelper. Every endpoint is recorded through @OperationLog under its own action name.
 */
package com.valdanix.xihu.mwms.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.dts.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;
import com.valdanix.xihu.mwms.api.dto.request.QueryStatisticRequestDTO;
import com.valdanix.xihu.mwms.api.dto.response.DivisionPieResponseDTO;
import com.valdanix.xihu.mwms.api.dto.response.MaterialCapacityPieDTO;
import com.valdanix.xihu.mwms.api.dto.response.WareHouseResponseDTO;
import com.valdanix.xihu.mwms.service.QueryAndStatisticsService;
import com.valdanix.xihu.mwms.util.ExcelHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/queryAndStatistics")
@Api(tags = "查询与统计")
@Slf4j
public class QueryAndStatisticsController {

    @Resource
    private QueryAndStatisticsService queryAndStatisticsService;

    @GetMapping("/page")
    @ApiOperation("分页")
    @OperationLog(action = "查询与统计-分页")
    public Result<Page<WareHouseResponseDTO>> page(QueryStatisticRequestDTO requestDTO) {

        return Result.success(queryAndStatisticsService.page(requestDTO));
    }

    @GetMapping("/export")
    @ApiOperation("导出")
    @OperationLog(action = "查询与统计-导出")
    public Result export(QueryStatisticRequestDTO requestDTO, HttpServletResponse response) {

        // The export runs the same query as /page with the same request fields, so the sheet holds
        // only the records of the page the service returns, not the whole result set.
        Page<WareHouseResponseDTO> page = queryAndStatisticsService.page(requestDTO);
        if (page != null && !CollectionUtils.isEmpty(page.getRecords())) {
            // Overwrites objectid with 1-based positions. For example, three records with stored
            // ids 40, 7 and 12 are exported as 1, 2 and 3, so the sheet shows a running number
            // instead of database ids.
            for (int i = 0; i < page.getRecords().size(); i++) {
                page.getRecords().get(i).setObjectid(i + 1L);
            }
        }

        ExportParams exportParams = new ExportParams();  // 该参数对象是easypoi包的
        exportParams.setTitle("物资仓库信息");
        exportParams.setSheetName("数据信息");
        // A write failure is logged and rethrown, so the client does not receive a success result.
        try {
            // The workbook is written straight into the servlet response, so the Result returned
            // afterwards is not what carries the file.
            ExcelHelper.exportExcel(response, WareHouseResponseDTO.class, page.getRecords(), exportParams);
        } catch (IOException e) {
            e.printStackTrace();
            log.error("导出失败");
            throw new UncheckedIOException(e);
        }
        return Result.success();
    }

    @GetMapping("/materialPie")
    @ApiOperation("物资库存")
    @OperationLog(action = "查询与统计-物资库存")
    public Result<MaterialCapacityPieDTO> materialPie() {

        return Result.success(queryAndStatisticsService.materialPie());
    }

    @GetMapping("/divisionPie")
    @ApiOperation("镇街物资")
    @OperationLog(action = "查询与统计-镇街物资")
    public Result<DivisionPieResponseDTO> divisionPie(@RequestParam(required = false) String materialName) {

        // materialName is optional, so it reaches the service as null when the query parameter is
        // absent.
        return Result.success(queryAndStatisticsService.divisionPie(materialName));
    }


}
