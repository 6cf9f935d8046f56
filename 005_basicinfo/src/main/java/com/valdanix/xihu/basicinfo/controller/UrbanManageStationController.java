/*
 * Serves the urban management station endpoints under /urbanManageStation, passing most requests
 * straight to UrbanManageStationService and wrapping the answer in Result. Saving takes two steps:
 * the service stores the record first, and only then can the request's geometry be tagged with the
 * returned objectid and sent to updateGeoInfo. Import reads the uploaded workbook twice. The first
 * pass collects each sheet's title text and counts the sheets; the second, through ExcelHelper,
 * reads the row data, and both results go to the service. Export turns the service's page of
 * records into export rows numbered from 1 and writes them to the response as Excel.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.hutool.poi.excel.WorkbookUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.UrbanManageStation.UrbanManageStationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanManageStation.UrbanManageStationDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanManageStation.UrbanManageStationExportDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanManageStation.UrbanManageStationImportDTO;
import com.valdanix.xihu.basicinfo.service.UrbanManageStationService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Slf4j
@RestController
@RequestMapping("/urbanManageStation")
@Api(tags = "城管驿站")
public class UrbanManageStationController {


    /**
     * Every endpoint in this controller calls this service.
     */
    @Resource
    private UrbanManageStationService urbanManageStationService;

    @ApiOperation("分页")
    @GetMapping("/page")
    @OperationLog(action = "城管驿站-分页")
    public Result<Page<UrbanManageStationDTO>> page(UrbanManageStationRequestDTO req) {
        return Result.success(urbanManageStationService.page(req));
    }


    @ApiOperation("列表")
    @GetMapping("/list")
    @OperationLog(action = "城管驿站-列表")
    public Result<List<UrbanManageStationDTO>> list() {
        return Result.success(urbanManageStationService.lists());
    }

    @ApiOperation("详情")
    @GetMapping("/detail")
    @OperationLog(action = "城管驿站-详情")
    public Result<UrbanManageStationDTO> detail(@RequestParam Long id) {
        return Result.success(urbanManageStationService.detail(id));
    }

    @ApiOperation("新增")
    @PostMapping("/save")
    @OperationLog(action = "城管驿站-新增")
    public Result<UrbanManageStationDTO> save(@RequestBody UrbanManageStationDTO urbanManageStationDTO) {
        // The geometry step has to follow the save because the objectid it needs only exists in
        // the returned DTO; a request without geometry stores just the attribute record.
        UrbanManageStationDTO detailDTO = urbanManageStationService.save(urbanManageStationDTO);
        if (urbanManageStationDTO.getGeometry() != null) {
            //设置主键ID
            GeoModel<GeoSinPoint> geoModel = urbanManageStationDTO.getGeometry();
            // Ties the point to the stored row, so a saved objectid of 42 becomes the geometry's
            // object id; an empty map is passed as the second argument.
            geoModel.setObjectId(detailDTO.getObjectid());
            this.urbanManageStationService.updateGeoInfo(geoModel, new HashMap<>());
        }
        return Result.success(detailDTO);
    }

    @ApiOperation("删除（单个）")
    @GetMapping("/deleteOne")
    @OperationLog(action = "城管驿站-删除")
    public Result<Boolean> deleteOne(Long id) {
        // id binds from the query parameter of the same name and is null when that parameter is
        // absent.
        return Result.success(urbanManageStationService.deleteOne(id));
    }

    @ApiOperation("删除（批量）")
    @PostMapping("/deleteBatches")
    @OperationLog(action = "城管驿站-删除（批量）")
    public Result<Boolean> deleteBatches(@RequestBody List<Long> deletes) {
        return Result.success(urbanManageStationService.deleteBatches(deletes));
    }

    @ApiOperation("导入数据")
    @PostMapping("importData")
    @OperationLog(action = "城管驿站-导入数据")
    public Result<Boolean> importData(@RequestParam("file") MultipartFile multipartFile) {
        //获取二级标题
        try (ByteArrayInputStream is = new ByteArrayInputStream(multipartFile.getBytes())) {
            // The workbook is opened here only to read sheet titles. Any exception in either pass,
            // including an unreadable file, is logged and rethrown as the same UnifiedException.
            try (Workbook workbook = WorkbookUtil.createBook(is)) {
                log.info("打印。。。。");
                List<String> secondTitle = new ArrayList<>();
                // Ends as the sheet count, e.g. 3 for a three-sheet workbook, and is handed to
                // ExcelHelper as its last argument.
                int num = 0;
                Iterator<Sheet> sheetIterator = workbook.sheetIterator();
                while (sheetIterator.hasNext()) {
                    num++;
                    Sheet s = sheetIterator.next();
                    // Row index 1 is the second row, and the text of its first cell becomes that
                    // sheet's title, in sheet order. A sheet with no second row or no first cell
                    // gives null and fails the whole import through the catch below.
                    Row row = s.getRow(1);
                    Cell c = row.getCell(0);
                    secondTitle.add(c.getStringCellValue());
                }
                //重置文件的输入流
                is.reset();
                // 对数据进行导入
                List<UrbanManageStationImportDTO> excelDTOS = ExcelHelper.getInputList(multipartFile.getInputStream(), UrbanManageStationImportDTO.class, 1, 1, num);
                //去除名称为空的数据
                excelDTOS = excelDTOS.stream().filter(t -> !StringUtils.isEmpty(t.getName())).collect(Collectors.toList());
                // Rows with a null or empty name were dropped just above. The service receives
                // only named rows plus the titles list, whose entries line up with the sheets by
                // position.
                Boolean f = urbanManageStationService.importData(excelDTOS, secondTitle);
                return Result.success(f);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                throw new UnifiedException("数据导入失败～");
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new UnifiedException("数据导入失败～");
        }

    }

    @ApiOperation("导出模版")
    @GetMapping("exportTemplate")
    @OperationLog(action = "城管驿站-导出模版")
    public void exportTemplate(HttpServletResponse response) {
        urbanManageStationService.exportTemplate(response);
    }

    @GetMapping("/export")
    @ApiOperation("导出")
    @OperationLog(action = "城管驿站-导出")
    public Result export(HttpServletResponse response
            , @Valid UrbanManageStationRequestDTO req
    ) {
        Page<UrbanManageStationDTO> page = this.urbanManageStationService.page(req);
        List<UrbanManageStationExportDTO> list = new ArrayList<>();
        // A null page or one without records leaves list empty, and that empty list is still
        // passed to ExcelHelper.
        if (page != null && !CollectionUtils.isEmpty(page.getRecords())) {
            for (int i = 0; i < page.getRecords().size(); i++) {
                UrbanManageStationExportDTO dto = new UrbanManageStationExportDTO();
                BeanUtils.copyProperties(page.getRecords().get(i), dto);
                // objectid is overwritten with a 1-based position, so the third record on the page
                // exports as 3 whatever its stored id is.
                dto.setObjectid(i + 1L);
                list.add(dto
                );
            }
        }
        String sheetName = "城管驿站导出";
        String title = "城管驿站";
        // The title and sheet name given to easypoi for the exported sheet.
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, UrbanManageStationExportDTO.class, list, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("城管驿站导出失败");
        }
        // The file itself goes out through response inside ExcelHelper; this Result carries no
        // data.
        return Result.success();
    }
}
