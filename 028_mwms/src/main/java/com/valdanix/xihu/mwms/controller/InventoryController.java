/*
 * Handles stocktaking records under /inventory: paged query, save-or-edit, single and batch
 * delete, Excel export, Excel import and template download. Most handlers pass straight through to
 * InventoryService. Export reuses page() with the same query parameters and renumbers rows before
 * ExcelHelper writes them to the response. Import reads the upload twice: first with POI to count
 * sheets and collect each sheet's title cell, then through ExcelHelper into DTOs, and hands both
 * lists to the service.
 */
package com.valdanix.xihu.mwms.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.hutool.poi.excel.WorkbookUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;
import com.valdanix.xihu.mwms.UnifiedException;
import com.valdanix.xihu.mwms.api.dto.request.InventoryRequestDTO;
import com.valdanix.xihu.mwms.api.dto.request.InventoryResponseImportDTO;
import com.valdanix.xihu.mwms.api.dto.response.InventoryResponseDTO;
import com.valdanix.xihu.mwms.service.InventoryService;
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
 *@Description 物资盘点
 *
 */
@RestController
@RequestMapping("/inventory")
@Api(tags = "物资盘点")
public class InventoryController {

    private static final Logger log = LoggerFactory.getLogger(InventoryController.class);

    @Resource
    private InventoryService inventoryService;

    @GetMapping("/page")
    @ApiOperation(value = "分页")
    @OperationLog(action = "物资盘点-分页")
    public Result<Page<InventoryResponseDTO>> page(InventoryRequestDTO requestDTO){
        return Result.success(inventoryService.page(requestDTO));
    }

    @PostMapping("/saveAndModify")
    @ApiOperation(value = "新增和编辑")
    @OperationLog(action = "物资盘点-新增和编辑")
    public Result<InventoryResponseDTO> saveAndModify(@RequestBody InventoryResponseDTO requestSaveDTO){
        // The service receives the DTO for both create and edit, and the record it returns is sent
        // back.
        InventoryResponseDTO detailDTO = inventoryService.saveAndModify(requestSaveDTO);
        return Result.success(detailDTO);
    }

    @GetMapping("/deleteOne")
    @ApiOperation(value = "删除：单个")
    @OperationLog(action = "物资盘点-删除：单个")
    public Result<Boolean> deleteOne(@RequestParam Long id){
        return Result.success(inventoryService.deleteOne(id));
    }

    @GetMapping("/deleteBatches")
    @ApiOperation(value = "删除：批量")
    @OperationLog(action = "物资盘点-删除：批量")
    public Result<Boolean> deleteBatches(Long[] ids){
        // Without @RequestParam the ids array is optional and binds from repeated ids parameters,
        // e.g. ?ids=1&ids=2.
        return Result.success(inventoryService.deleteBatches(ids));
    }

    @GetMapping("/export")
    @ApiOperation(value = "导出")
    @OperationLog(action = "物资盘点-导出")
    public Result export(InventoryRequestDTO requestDTO, HttpServletResponse response){
        // Same query as /page, so the file holds the records page() returns for these parameters.
        Page<InventoryResponseDTO> page = inventoryService.page(requestDTO);
        if(page != null && !CollectionUtils.isEmpty(page.getRecords())){
            for (int i = 0; i < page.getRecords().size(); i++) {
                // Ids become 1-based row numbers in the file; the database keys in these objects
                // are overwritten.
                page.getRecords().get(i).setId(i+1L);
            }
        }
        ExportParams exportParams = new ExportParams();
        exportParams.setTitle("物资盘点");
        exportParams.setSheetName("物资盘点信息导出");
        try {
            ExcelHelper.exportExcel(response,
                    InventoryResponseDTO.class,
                    page.getRecords(),
                    exportParams);
        } catch (IOException e) {
            // The stack trace goes to standard error before the failure is rethrown as "export
            // failed".
            e.printStackTrace();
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
    @OperationLog(action = "物资盘点-导入数据")
    public Result<Boolean> importData(@RequestParam("file")MultipartFile multipartFile) {
        try {
            // 1、读取每个sheet第二行首格的标题
            final byte[] bytes = multipartFile.getBytes();
            // The bytes are held in memory so the workbook can be parsed here apart from the
            // stream ExcelHelper reads later.
            ByteArrayInputStream is = new ByteArrayInputStream(bytes);
            try (final Workbook workbook = WorkbookUtil.createBook(is, false)) {
                List<String> secondTitle = new ArrayList<>();
                // Ends as the number of sheets in the workbook and is passed to ExcelHelper below.
                int num = 0;
                // 获取总sheet数
                Iterator<Sheet> sheetIterator = workbook.sheetIterator();
                while (sheetIterator.hasNext()) {
                    num++;
                    Sheet s = sheetIterator.next();
                    // Row index 1 and cell index 0 are the second row's first cell, the per-sheet
                    // title; titles are added in sheet order, so secondTitle.get(i) belongs to
                    // sheet i.
                    Row row = s.getRow(1);
                    Cell c = row.getCell(0);
                    secondTitle.add(c.getStringCellValue());
                }
                // Rewinds the in-memory stream to its start; the import below opens a new stream
                // from the upload instead.
                is.reset();
                // 2、导入excel
                List<InventoryResponseImportDTO> excelDTOS = ExcelHelper.getInputList(multipartFile.getInputStream(), InventoryResponseImportDTO.class, 1, 1, num);
                // Rows with an empty name, such as blank trailing lines, are dropped before the
                // service sees them.
                excelDTOS = excelDTOS.stream().filter(t -> !StringUtils.isEmpty(t.getName())).collect(Collectors.toList());
                // 3、交由服务导入
                final Boolean f = inventoryService.importData(excelDTOS, secondTitle);
                return Result.success(f);
            }catch (Exception e) {
                // Logs the cause with its stack trace, then replaces it with a generic
                // import-failure message for the client.
                log.error(e.getMessage(), e);
                throw new UnifiedException("数据导入失败～");
            }
        } catch (Exception e) {
            // Catches failures from reading the upload and the exception rethrown by the inner
            // block, reporting all of them with the same message.
            throw new UnifiedException("数据导入失败～");
        }
    }

    @ApiOperation("导出模版")
    @GetMapping("exportTemplate")
    @OperationLog(action = "物资盘点-导出模版")
    public void exportTemplate(HttpServletResponse response) {
        // The service writes the template file into the response itself, so this handler returns
        // nothing.
        inventoryService.exportTemplate(response);
    }

}
