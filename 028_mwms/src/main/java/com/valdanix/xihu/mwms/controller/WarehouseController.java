/*
 * Serves the /warehouse endpoints: paging, listing, saving, detail, deletion, Excel export, Excel
 * import and template download. Each handler passes its input to WarehouseService. saveAndModify
 * saves the attributes first and then stores the optional geometry under the id that save returns.
 * export renumbers one page of records and writes it to the response as a workbook. importData
 * reads the uploaded file twice: once with POI to walk its sheets, then through ExcelHelper to map
 * rows into WareHouseImportDTO objects for the service.
 */
package com.valdanix.xihu.mwms.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.hutool.poi.excel.WorkbookUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;
import com.valdanix.xihu.mwms.UnifiedException;
import com.valdanix.xihu.mwms.api.dto.GeoModel;
import com.valdanix.xihu.mwms.api.dto.GeoSinPoint;
import com.valdanix.xihu.mwms.api.dto.request.WareHouseRequestDTO;
import com.valdanix.xihu.mwms.api.dto.request.WareHouseRequestSaveDTO;
import com.valdanix.xihu.mwms.api.dto.response.WareHouseImportDTO;
import com.valdanix.xihu.mwms.api.dto.response.WareHouseResponseDTO;
import com.valdanix.xihu.mwms.service.WarehouseService;
import com.valdanix.xihu.mwms.util.ExcelHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/warehouse")
@Api(tags = "仓库")
@Slf4j
public class WarehouseController {

    @Resource
    private WarehouseService warehouseService;

    @GetMapping("/page")
    @ApiOperation("分页")
    @OperationLog(action = "仓库-分页")
    public Result<Page<WareHouseResponseDTO>> page(WareHouseRequestDTO wareHouseRequestDTO) {

        return Result.success(warehouseService.page(wareHouseRequestDTO));
    }

    @GetMapping("/listALl")
    @ApiOperation("列表：所有仓库")
    @OperationLog(action = "仓库-列表：所有仓库")
    public Result<List<WareHouseResponseDTO>> listALl() {

        return Result.success(warehouseService.listAll());
    }

    @PostMapping("/saveAndModify")
    @ApiOperation("新增和编辑")
    @OperationLog(action = "仓库-新增和编辑")
    public Result<WareHouseRequestSaveDTO> saveAndModify(@RequestBody WareHouseRequestSaveDTO requestSaveDTO) {

        // Saving comes first because the returned DTO carries the objectid that the geometry
        // update needs. For a new warehouse, the request itself may not have that id yet.
        WareHouseRequestSaveDTO detailDTO = warehouseService.saveAndModify(requestSaveDTO);

        // Geometry is optional. When it is absent, only the attribute fields are saved and no geo
        // update runs.
        if (requestSaveDTO.getGeometry() != null) {
            GeoModel<GeoSinPoint> geoModel = requestSaveDTO.getGeometry();
            // The id is written onto the geometry object that came with the request, so the geo
            // update is keyed by the saved record's id.
            geoModel.setObjectId(detailDTO.getObjectid());
            warehouseService.updateGeoInfo(geoModel, new HashMap<>());
        }

        return Result.success(detailDTO);

    }

    @GetMapping("/detail")
    @ApiOperation("详情")
    @OperationLog(action = "仓库-详情")
    public Result<WareHouseResponseDTO> detail(@RequestParam Long id) {

        return Result.success(warehouseService.detail(id));
    }

    @GetMapping("/deleteOne")
    @ApiOperation("删除：单个")
    @OperationLog(action = "仓库-删除：单个")
    public Result<Boolean> deleteOne(@RequestParam Long id) {

        return Result.success(warehouseService.deleteOne(id));
    }

    @GetMapping("/deleteBatches")
    @ApiOperation("删除：批量")
    @OperationLog(action = "仓库-删除：批量")
    public Result<Boolean> deleteBatches(@RequestParam Long[] ids) {

        // Spring binds ids from repeated or comma-separated query values, for example ids=3,5
        // gives a two-element array.
        return Result.success(warehouseService.deleteBatches(ids));
    }

    @GetMapping("/export")
    @ApiOperation("导出")
    @OperationLog(action = "仓库-导出")
    public Result export(WareHouseRequestDTO requestDTO, HttpServletResponse response) {

        // The export uses the /page query, so it writes only the page that the request's paging
        // fields select.
        Page<WareHouseResponseDTO> page = warehouseService.page(requestDTO);
        if (page != null && !CollectionUtils.isEmpty(page.getRecords())) {
            for (int i = 0; i < page.getRecords().size(); i++) {
                // Replaces stored ids with 1-based row numbers, so records with ids 9 and 4 are
                // exported as 1 and 2.
                page.getRecords().get(i).setObjectid(i + 1L);
            }
        }

        ExportParams exportParams = new ExportParams();  // 该参数对象是easypoi包的
        exportParams.setTitle("仓库信息导出");
        exportParams.setSheetName("物资仓库信息导出");
        try {
            ExcelHelper.exportExcel(response, WareHouseResponseDTO.class, page.getRecords(), exportParams);
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException from the write becomes a UnifiedException with a fixed message, so
            // the caller sees a failure rather than the success Result below.
            throw new UnifiedException("导出失败");
        }
        return Result.success();
    }

    @ApiOperation("导入数据")
    @PostMapping("importData")
    @OperationLog(action = "仓库-导入数据")
    public Result<Boolean> importData(@RequestParam("file") MultipartFile multipartFile) {

        try {
            //支持StringIO输入流 多次读取
            ByteArrayInputStream inputStream = new ByteArrayInputStream(multipartFile.getBytes());
            try (Workbook workbook = WorkbookUtil.createBook(inputStream, false)) {
                List<String> secondTitle = new ArrayList<>();
                int num = 0;
                Iterator<Sheet> sheetIterator = workbook.sheetIterator();
                // The first pass counts the sheets into num and keeps the text of cell A2 of each
                // one. A sheet with no second row or no first cell in that row returns null here,
                // and the resulting exception ends in the import-failure path.
                while (sheetIterator.hasNext()) {
                    num++;
                    Sheet sheet = sheetIterator.next();
                    Row row = sheet.getRow(1);
                    Cell c = row.getCell(0);
                    secondTitle.add(c.getStringCellValue());
                }
                inputStream.reset();
                // The rows are parsed from a fresh stream of the upload. The sheet count from the
                // first pass is passed as the last argument.
                List<WareHouseImportDTO> excelDTOS = ExcelHelper.getInputList(multipartFile.getInputStream(),
                        WareHouseImportDTO.class, 1, 1, num);
                Boolean imported = warehouseService.importData(excelDTOS);
                return Result.success(imported);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                throw new UnifiedException("数据导入失败～");
            }
        } catch (Exception e) {
            throw new UnifiedException("数据导入失败～");
        }

    }

    @ApiOperation("导出模版")
    @GetMapping("exportTemplate")
    @OperationLog(action = "仓库-导出模版")
    public void exportTemplate(HttpServletResponse response) {

        // The service writes the template directly into the response. That is why this handler
        // returns void instead of a Result body.
        warehouseService.exportTemplate(response);

    }

}
