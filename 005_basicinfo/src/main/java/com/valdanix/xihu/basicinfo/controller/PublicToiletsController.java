/*
 * Serves /publicToilets endpoints for public toilet records: paging, listing, save-or-edit,
 * detail, batch delete, a left-panel overview, Excel export, an empty import template and import.
 * Most handlers hand their inputs straight to PublicToiletsService. saveAndModify also writes
 * geometry when the request carries one, using the id of the saved record. Both export handlers
 * build easypoi ExportParams with the same title and sheet name and let ExcelHelper write the
 * workbook into the servlet response, turning an IOException into a UnifiedException.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.publicToilets.PublicToiletsExportRequest;
import com.valdanix.xihu.basicinfo.dto.request.publicToilets.PublicToiletsRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.PublicToiletsLeftOverviewDTO;
import com.valdanix.xihu.basicinfo.dto.response.publicToilets.PublicToiletsDTO;
import com.valdanix.xihu.basicinfo.dto.vo.PublicToiletsExportVo;
import com.valdanix.xihu.basicinfo.dto.vo.PublicToiletsImportVo;
import com.valdanix.xihu.basicinfo.service.PublicToiletsService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 公厕 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/publicToilets")
@Api(tags = "公厕")
public class PublicToiletsController {
    @Resource
    private PublicToiletsService publicToiletsService;

    @GetMapping("/page")
    @ApiOperation("分页")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "name", value = "名称"),
            @ApiImplicitParam(name = "code", value = "编码"),
            @ApiImplicitParam(name = "size", value = "每页展示条数"),
            @ApiImplicitParam(name = "current", value = "当前页码")
    })
    @OperationLog(action = "公厕-分页")
    public Result<Page<PublicToiletsDTO>> page(@RequestParam(name = "name", required = false) String name,
                                               @RequestParam(name = "code", required = false) String code,
                                               @RequestParam(name = "size", required = false) Long size,
                                               @RequestParam(name = "current", required = false) Long current) {
        // All four parameters are optional, so null can reach the service for any of them,
        // including size and current.
        return Result.success(publicToiletsService.page(name, code, size, current));
    }

    @GetMapping("/findList")
    @ApiOperation("列表")
    @OperationLog(action = "公厕-列表")
    public Result<List<PublicToiletsDTO>> findList() {
        // Takes no filter and returns whatever list the service builds.
        return Result.success(publicToiletsService.findList());
    }

    @PostMapping("/saveAndModify")
    @ApiOperation("新增和编辑")
    @OperationLog(action = "公厕-新增和编辑")
    public Result<PublicToiletsRequestDTO> saveAndModify(@RequestBody PublicToiletsRequestDTO requestDTO) {
        // Saving comes first because the geometry update below needs the objectid from the
        // returned DTO.
        PublicToiletsRequestDTO detailDTO = publicToiletsService.saveAndModify(requestDTO);

        //如果有geometry信息则刷新geometry信息
        if (requestDTO.getGeometry() != null) {
            GeoModel<GeoSinPoint> geoModel = requestDTO.getGeometry();
            // The request's own GeoModel is reused and its objectId is overwritten with the saved
            // record's id, so the geometry always targets the row just saved.
            geoModel.setObjectId(detailDTO.getObjectid());
            // An empty map is passed as the second argument, as in the ponding-point submit flow.
            publicToiletsService.updateGeoInfo(geoModel, new HashMap<>());
        }

        // Without geometry, only the saved fields change, and the DTO from the service is returned
        // either way.
        return Result.success(detailDTO);
    }

    @GetMapping("/detail")
    @ApiOperation("详情")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "objectId", value = "主键id"),
    })
    @OperationLog(action = "公厕-详情")
    public Result<PublicToiletsDTO> detail(@RequestParam(name = "objectId", required = false) Long objectId) {
        // objectId is optional, so null may be passed to the service.
        return Result.success(publicToiletsService.detail(objectId));
    }

    @GetMapping("/deleteBatches")
    @ApiOperation("批量删除")
    @OperationLog(action = "公厕-批量删除")
    public Result<Boolean> deleteBatches(String[] objectIds) {
        // Being a GET without an annotation, objectIds binds from repeated query parameters or a
        // comma-separated value, for example objectIds=1,2 gives two ids.
        return Result.success(publicToiletsService.deleteBatches(objectIds));
    }

    @GetMapping("/leftOverview")
    @ApiOperation("左侧预览")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "objectId", value = "主键id"),
    })
    @OperationLog(action = "公厕-左侧预览")
    public Result<PublicToiletsLeftOverviewDTO> leftOverview(@RequestParam(name = "objectId", required = false) Long objectId) {
        // Also accepts a missing objectId and passes null through.
        return Result.success(publicToiletsService.leftOverview(objectId));
    }


    /**
     * 导出
     * @param request
     * @param response
     */
    @ApiOperation("导出")
    @GetMapping("/export")
    @OperationLog(action = "公厕-导出")
    public void export(PublicToiletsExportRequest request, HttpServletResponse response) {
        // The filters bind from query parameters, and the service returns rows already shaped as
        // export VOs.
        List<PublicToiletsExportVo> list = publicToiletsService.exportList(request);

        //sheet名称 标题
        String sheetName = "合建公厕";
        // The title and sheet name are the same string here and in the template export below.
        String title = "合建公厕";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // The columns come from the VO class, and the file is written into the response, so
            // this method returns void instead of a Result.
            ExcelHelper.exportExcel(response, PublicToiletsExportVo.class, list, exportParams);
        } catch (IOException e) {
            // Only IOException is caught, and it is rethrown as a UnifiedException with a fixed
            // message.
            throw new UnifiedException("合建公厕导出失败");
        }
    }

    /**
     * 导出模板
     * @param response
     */
    @ApiOperation("导出模板")
    @GetMapping("/export/template")
    @OperationLog(action = "公厕-导出模板")
    public void export(HttpServletResponse response) {
        // An empty list is exported, so the file carries the title and column headers but no data
        // rows.
        List<PublicToiletsImportVo> list = new ArrayList<>();

        //sheet名称 标题
        String sheetName = "合建公厕";
        String title = "合建公厕";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // The import VO is used rather than the export VO, so the template's columns follow
            // the import format.
            ExcelHelper.exportExcel(response, PublicToiletsImportVo.class, list, exportParams);
        } catch (IOException e) {
            // A separate message distinguishes a template failure from a data export failure.
            throw new UnifiedException("合建公厕模板导出失败");
        }
    }

    /**
     * 导入
     * @param file
     */
    @ApiOperation("导入")
    @PostMapping("/import")
    @OperationLog(action = "公厕-导入")
    public Result importData(@RequestParam("file") MultipartFile file) {
        // Unlike the ponding-point import, the file parameter is required here; the service's
        // result becomes the data of the Result.
        return Result.success(publicToiletsService.importData(file));
    }
}
