/*
 * Handles create, update, delete, detail, paging, listing and Excel export for sanitation-grid
 * roads under /envSanRoad, delegating storage to EnvSanRoadService. Add and update first save the
 * road record, then use the id the service returns to attach optional line and polygon geometry,
 * each tagged with an attribute map of TYPE, NAME and ROAD_ID. Export reuses the paging request's
 * filters through listAll, converts every row to an export DTO with a 1-based sequence number, and
 * writes the sheet through ExcelHelper into the servlet response. Every endpoint records its
 * action through OperationLog.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.envSan.EnvSanRoadAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.envSan.EnvSanRoadListRequest;
import com.valdanix.xihu.basicinfo.dto.request.envSan.EnvSanRoadPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.envSan.EnvSanRoadUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.response.envSan.EnvSanRoadDTO;
import com.valdanix.xihu.basicinfo.dto.response.envSan.EnvSanRoadExportDTO;
import com.valdanix.xihu.basicinfo.dto.response.envSan.EnvSanRoadListDTO;
import com.valdanix.xihu.basicinfo.dto.response.envSan.EnvSanRoadPageDTO;
import com.valdanix.xihu.basicinfo.service.EnvSanRoadService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 道路 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/envSanRoad")
@Api(tags = "环卫网格-道路")
public class EnvSanRoadController {

    @Resource
    private EnvSanRoadService envSanRoadService;

    @ApiOperation("新增")
    @PostMapping("add")
    @OperationLog(action = "环卫网格-道路-新增")
    public Result<Long> add(@RequestBody @Valid EnvSanRoadAddRequest req) {
        // The record is saved before any geometry because the returned id becomes the geometry's
        // objectId and its ROAD_ID attribute.
        Long id = envSanRoadService.add(req);

        // Line and polygon geometry are independent: a request may carry either, both or neither,
        // and each non-null one is written in its own service call.
        if (req.getGeometryLine()!=null) {
            GeoModel<GeoLine> geometryLine = req.getGeometryLine();
            geometryLine.setObjectId(id);
            // These attributes are stored alongside the geometry: the road's type and name from
            // the request, plus its id under ROAD_ID.
            Map<String, Object> map = new HashMap<>();
            map.put("TYPE", req.getType());
            map.put("NAME", req.getName());
            map.put("ROAD_ID", id);
            this.envSanRoadService.updateGeoLine(geometryLine, map);
        }

        if (req.getGeometryPolygon()!=null) {
            GeoModel<GeoPolygon> geometryPolygon = req.getGeometryPolygon();
            geometryPolygon.setObjectId(id);
            Map<String, Object> map = new HashMap<>();
            map.put("TYPE", req.getType());
            map.put("NAME", req.getName());
            map.put("ROAD_ID", id);
            this.envSanRoadService.updateGeoPolygon(geometryPolygon, map);
        }

        return Result.success(id);
    }

    @ApiOperation("批量删除")
    @PostMapping("batchDelete")
    @OperationLog(action = "环卫网格-道路-批量删除")
    public Result<Boolean> batchDelete(@RequestBody @Valid BatchDeleteRequest req) {
        return Result.success(envSanRoadService.batchDelete(req));
    }

    @ApiOperation("更新")
    @PostMapping("update")
    @OperationLog(action = "环卫网格-道路-更新")
    public Result<Long> update(@RequestBody @Valid EnvSanRoadUpdateRequest req) {
        // Geometry is written only after the record update returns, and it is keyed by the id the
        // service returns rather than an id read here from the request.
        Long id = envSanRoadService.update(req);

        // When a geometry part is null, this method makes no call for it; only the non-null parts
        // are sent to updateGeoLine or updateGeoPolygon.
        if (req.getGeometryLine()!=null) {
            GeoModel<GeoLine> geometryLine = req.getGeometryLine();
            geometryLine.setObjectId(id);
            Map<String, Object> map = new HashMap<>();
            map.put("TYPE", req.getType());
            map.put("NAME", req.getName());
            map.put("ROAD_ID", id);
            this.envSanRoadService.updateGeoLine(geometryLine, map);
        }

        if (req.getGeometryPolygon()!=null) {
            GeoModel<GeoPolygon> geometryPolygon = req.getGeometryPolygon();
            geometryPolygon.setObjectId(id);
            Map<String, Object> map = new HashMap<>();
            map.put("TYPE", req.getType());
            map.put("NAME", req.getName());
            map.put("ROAD_ID", id);
            this.envSanRoadService.updateGeoPolygon(geometryPolygon, map);
        }

        return Result.success(id);
    }

    @ApiOperation("详情")
    @GetMapping("detail/{id}")
    @OperationLog(action = "环卫网格-道路-详情")
    public Result<EnvSanRoadDTO> detail(@PathVariable("id") Long id) {
        return Result.success(envSanRoadService.detail(id));
    }

    @ApiOperation("分页查询")
    @GetMapping("page")
    @OperationLog(action = "环卫网格-道路-分页查询")
    public Result<Page<EnvSanRoadPageDTO>> page(EnvSanRoadPageRequest req) {
        return Result.success(envSanRoadService.page(req));
    }

    @ApiOperation("导出")
    @GetMapping("export")
    @OperationLog(action = "环卫网格-道路-导出")
    public Result export(EnvSanRoadPageRequest req, HttpServletResponse response) {
        // Fetches all matching rows without paging, and an empty result aborts the export with a
        // UnifiedException instead of producing an empty sheet.
        List<EnvSanRoadPageDTO> dtoList = envSanRoadService.listAll(req);
        if (CollectionUtils.isEmpty(dtoList)) {
            throw new UnifiedException("数据不存在！");
        }

        List<EnvSanRoadExportDTO> dtos = new ArrayList<>();
        // The loop counts from 1 so that i doubles as the row number: with three rows, items 0, 1
        // and 2 get orderIndex 1, 2 and 3.
        for (int i = 1; i <= dtoList.size(); i++) {
            EnvSanRoadPageDTO item = dtoList.get(i - 1);
            EnvSanRoadExportDTO exportDTO = new EnvSanRoadExportDTO();
            dtos.add(exportDTO);
            BeanUtils.copyProperties(item, exportDTO);
            // This is set after copyProperties so that a same-named property in the page DTO
            // cannot overwrite the sequence number.
            exportDTO.setOrderIndex(i);
        }

        // 导出
        String sheetName = "道路";
        String title = "环卫网格-道路";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // ExcelHelper writes the workbook into the response, and an IOException there is
            // rethrown as a UnifiedException with an export-failed message.
            ExcelHelper.exportExcel(response, EnvSanRoadExportDTO.class, dtos, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("道路信息导出失败");
        }
        return Result.success();
    }

    @ApiOperation("列表查询")
    @GetMapping("list")
    @OperationLog(action = "环卫网格-道路-列表查询")
    public Result<List<EnvSanRoadListDTO>> list(EnvSanRoadListRequest req) {
        // Returns the service's unpaged list for the given filters, typed as EnvSanRoadListDTO
        // rather than the page DTO.
        return Result.success(envSanRoadService.list(req));
    }
}
