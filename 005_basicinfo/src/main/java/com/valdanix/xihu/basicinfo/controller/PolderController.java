/*
 * Exposes /polder endpoints to page and list polders, save them with optional polygon geometry,
 * fetch one, batch delete, and read a polder's warning records and line chart data. Almost every
 * handler calls one PolderService method and wraps its return in Result.success. The exception is
 * saveAndModify, which chains a polygon update after the save and uses the id that the save
 * returned. Query parameters are bound by name, and the two paging values have defaults when
 * omitted.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.request.polder.PolderRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.polder.PolderDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointLineChartResDTO;
import com.valdanix.xihu.basicinfo.service.PolderService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 圩区
 */
@RestController
@RequestMapping("/polder")
@Api(tags = "圩区")
public class PolderController {

    @Resource
    private PolderService polderService;

    /**
     * 分页
     */
    @GetMapping("/page")
    @ApiOperation(value = "分页")
    @ApiImplicitParams({
            // These Swagger entries only document the three query parameters; binding comes from
            // the @RequestParam annotations below.
            @ApiImplicitParam(name = "name", value = "名称"),
            @ApiImplicitParam(name = "size", value = "每页展示条数"),
            @ApiImplicitParam(name = "current", value = "当前页码")
    })
    @OperationLog(action = "圩区-分页")
    public Result<Page<PolderDTO>> page(
            @RequestParam(name = "name", required = false) String name,
            @RequestParam(name = "size", required = false, defaultValue = "10") Long size,
            @RequestParam(name = "current", required = false, defaultValue = "1") Long current
    ) {
        // Omitted parameters fall back to size 10 and current 1, and a missing name stays null;
        // for example, GET /polder/page with no query gives page(null, 10, 1).
        return Result.success(polderService.page(name, size, current));
    }

    /**
     * 列表
     */
    @GetMapping("/findList")
    @ApiOperation(value = "列表")
    @OperationLog(action = "圩区-列表")
    public Result<List<PolderDTO>> findList() {
        // No filter or paging is applied here; whatever the service returns is sent back.
        return Result.success(polderService.findList());
    }

    /**
     * 新增和编辑
     */
    @PostMapping("/saveAndModify")
    @ApiOperation(value = "新增和编辑")
    @OperationLog(action = "圩区-新增和编辑")
    public Result<PolderRequestDTO> saveAndModify(
            @RequestBody PolderRequestDTO requestDTO
    ) {
        // The save must run before the polygon update because the polygon's object id is read from
        // this returned DTO.
        PolderRequestDTO requestDTO1 = polderService.saveAndModify(requestDTO);
        if (requestDTO.getGeometryPolygon() != null) {
            GeoModel<GeoPolygon> geometryPolygon = requestDTO.getGeometryPolygon();
            // Taking objectid from the saved result ties the polygon to the record the service
            // wrote, including one just created.
            geometryPolygon.setObjectId(requestDTO1.getObjectid());
            // An empty map is passed as the second argument to the polygon update.
            polderService.updateGeoPolygon(geometryPolygon, new HashMap<>());
        }
        return Result.success(requestDTO1);
    }

    /**
     * 详情
     */
    @GetMapping("/detail")
    @ApiOperation(value = "详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "objectId", value = "主键id")
    })
    @OperationLog(action = "圩区-详情")
    public Result<PolderDTO> detail(@RequestParam(name = "objectId", required = false) Long objectId) {
        // objectId is declared not required, so a request without it passes null to the service.
        return Result.success(polderService.detail(objectId));
    }

    /**
     * 批量删除
     */
    @GetMapping("/deleteBatches")
    @ApiOperation(value = "批量删除")
    @OperationLog(action = "圩区-批量删除")
    public Result<Boolean> deleteBatches(String[] objectIds) {
        // With no annotation, objectIds is bound from the request parameter of that name; an
        // absent parameter gives null. Deletion is mapped to GET here.
        return Result.success(polderService.deleteBatches(objectIds));
    }

    /**
     * 获取圩区预警
     */
    @GetMapping("getWarningRecord")
    @ApiOperation(value = "获取圩区预警")
    @OperationLog(action = "圩区-获取圩区预警")
    public Result<List<WarningRecordDTO>> getWarningRecord(@RequestParam Long polderId) {
        // polderId is a required query parameter; the service's warning list is returned as is.
        return Result.success(polderService.getByPolderId(polderId));
    }


    /**
     * 根据圩区id查询绑定站点的折线图
     */
    @GetMapping("listLineChart")
    @ApiOperation(value = "根据圩区id查询绑定站点信息")
    @OperationLog(action = "圩区-根据圩区id查询绑定站点信息")
    public Result<PondingPointLineChartResDTO> listLineChart(@RequestParam Long polderId){
        // The chart DTO comes straight from the service for the given polder id.
        PondingPointLineChartResDTO pondingPointLineChartResDTO = polderService.listLineChart(polderId);
        return Result.success(pondingPointLineChartResDTO);
    }

}
