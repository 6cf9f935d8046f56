/*
 * Manages material records under /material: paged and per-warehouse listings, a full list,
 * save-or-edit, deletes scoped to a warehouse, Excel export and import, and template download.
 * Handlers delegate to MaterialService. Export renumbers the rows that page() returns for the same
 * query. Import first walks the workbook with POI to count sheets and collect each sheet's
 * second-row title, then parses rows into MaterialImportDTO through ExcelHelper, keeps rows with a
 * code, and gives both lists to the service.
 */
package com.valdanix.xihu.mwms.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.hutool.poi.excel.WorkbookUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;
import com.valdanix.xihu.mwms.UnifiedException;
import com.valdanix.xihu.mwms.api.dto.request.MaterialRequestDTO;
import com.valdanix.xihu.mwms.api.dto.request.MaterialRequestSaveDTO;
import com.valdanix.xihu.mwms.api.dto.response.MaterialDTO;
import com.valdanix.xihu.mwms.api.dto.response.MaterialImportDTO;
import com.valdanix.xihu.mwms.service.MaterialService;
import com.valdanix.xihu.mwms.util.ExcelHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 *
 *@Description 物资
 *
 */
@RestController
@RequestMapping("/material")
@Api(tags = "物资")
public class MaterialController {

    private static final Logger log = LoggerFactory.getLogger(MaterialController.class);

    @Resource
    private MaterialService materialService;

    @GetMapping("/page")
    @ApiOperation(value = "分页")
    @OperationLog(action = "物资-分页")
    public Result<Page<MaterialDTO>> page(MaterialRequestDTO materialRequestDTO){
        return Result.success(materialService.page(materialRequestDTO));
    }

    @GetMapping("/listOne")
    @ApiOperation(value = "列表：某一个仓库")
    @OperationLog(action = "物资-列表：某一个仓库")
    public Result<List<MaterialDTO>> listOne(@RequestParam Long warehouseId){
        // An unpaged list limited to the given warehouse id.
        return Result.success(materialService.listOne(warehouseId));
    }

    @GetMapping("/listALl")
    @ApiOperation(value = "列表：所有物资")
    @OperationLog(action = "物资-列表：所有物资")
    public Result<List<MaterialDTO>> listALl(){
        // The path spelling listALl is part of the URL clients call; renaming the mapping changes
        // the endpoint.
        return Result.success(materialService.listAll());
    }

    @PostMapping("/saveAndModify")
    @ApiOperation(value = "新增和编辑")
    @OperationLog(action = "物资-新增和编辑")
    public Result<MaterialRequestSaveDTO> saveAndModify(@RequestBody MaterialRequestSaveDTO requestSaveDTO){
        // Create and edit share this endpoint; the DTO the service returns is sent back.
        return Result.success(materialService.saveAndModify(requestSaveDTO));
    }

    @GetMapping("/deleteOne")
    @ApiOperation(value = "删除：单个")
    @OperationLog(action = "物资-删除")
    public Result<Boolean> deleteOne(@RequestParam Long id, @RequestParam Long warehouseId){
        // Both the material id and the warehouse id are required and passed together to the
        // service.
        return Result.success(materialService.deleteOne(id, warehouseId));
    }

    @GetMapping("/deleteBatches")
    @ApiOperation(value = "删除：批量")
    @OperationLog(action = "物资-删除：批量")
    public Result<Boolean> deleteBatches(@RequestParam Long[] ids, @RequestParam Long warehouseId){
        // Both parameters are required here; a request missing either is rejected before reaching
        // the service.
        return Result.success(materialService.deleteBatches(ids, warehouseId));
    }

    @GetMapping("/export")
    @ApiOperation(value = "导出")
    @OperationLog(action = "物资-导出")
    public Result export(HttpServletResponse response, MaterialRequestDTO requestDTO){
        // Same query and paging as /page.
        Page<MaterialDTO> page = materialService.page(requestDTO);
        if(page != null && !CollectionUtils.isEmpty(page.getRecords())){
            for (int i = 0; i < page.getRecords().size(); i++) {
                // Overwrites each id with its 1-based position, e.g. the fifth record exports as
                // 5.
                page.getRecords().get(i).setId(i+1L);
            }
        }
        String title = "物资信息导出";
        String sheetName = "物资仓库信息导出";
        ExportParams exportParams = new ExportParams(title,sheetName);
        try {
            ExcelHelper.exportExcel(response,
                    MaterialDTO.class,
                    page.getRecords(),
                    exportParams);
        } catch (IOException e) {
            // An IOException while writing becomes "export failed"; nothing is logged here.
            throw new UnifiedException("导出失败");
        }
        return Result.success();
    }

    /**
     * 数据导入功能
     * @param multipartFile excel文件
     */
    @ApiOperation("导入数据")
    @PostMapping("importData")
    @OperationLog(action = "物资-导入数据")
    public Result<Boolean> importData(@RequestParam("file")MultipartFile multipartFile) {
        try {
            // 1、读取每个sheet第二行首格的标题
            final byte[] bytes = multipartFile.getBytes();
            // The upload bytes are buffered so POI can parse them here without consuming the
            // stream ExcelHelper reads later.
            ByteArrayInputStream is = new ByteArrayInputStream(bytes);
            // The workbook is closed by try-with-resources when the block ends, whether it
            // succeeds or not.
            try (final Workbook workbook = WorkbookUtil.createBook(is, false)) {
                List<String> secondTitle = new ArrayList<>();
                // Its final value is the sheet count, given to ExcelHelper as its last argument.
                int num = 0;
                // 获取总sheet数
                Iterator<Sheet> sheetIterator = workbook.sheetIterator();
                while (sheetIterator.hasNext()) {
                    num++;
                    Sheet s = sheetIterator.next();
                    // Second row, first cell of each sheet; titles are kept in sheet order, so
                    // index i matches sheet i.
                    Row row = s.getRow(1);
                    Cell c = row.getCell(0);
                    secondTitle.add(c.getStringCellValue());
                }
                // Rewinds the byte stream; the parsing below reads a new stream from the upload.
                is.reset();
                // 2、导入excel
                List<MaterialImportDTO> excelDTOS = ExcelHelper.getInputList(multipartFile.getInputStream(), MaterialImportDTO.class, 1, 1, num);
                // Rows whose code is empty or null are discarded, so blank rows never reach the
                // service.
                excelDTOS = excelDTOS.stream().filter(t -> !StringUtils.isEmpty(t.getCode())).collect(Collectors.toList());
                // 3、交由服务导入
                final Boolean f = materialService.importData(excelDTOS, secondTitle);
                return Result.success(f);
            }catch (Exception e) {
                // Logs the original error with its stack trace before throwing a generic message.
                log.error(e.getMessage(), e);
                throw new UnifiedException("数据导入失败～");
            }
        } catch (Exception e) {
            // Also catches the exception rethrown by the inner block, so every failure reaches the
            // client with one message.
            throw new UnifiedException("数据导入失败～");
        }
    }

    @ApiOperation("导出模版")
    @GetMapping("exportTemplate")
    @OperationLog(action = "物资-导出模版")
    public void exportTemplate(HttpServletResponse response) {
        // The service writes the template into the response; there is no Result body.
        materialService.exportTemplate(response);
    }

}
