/*
 * Exposes HTTP endpoints for road records: paging, listing, detail, batch delete, a left-side
 * overview and an Excel export, each delegating to RoadService and wrapping the answer in Result.
 * Saving works in two stages. The road record is stored first. Each supplied geometry (solid or
 * dotted line and polygon) is then sent to RoadService with the saved id and an attribute map
 * holding TYPE and ROAD_NAME.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.request.RoadSaveAndModifyReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.RoadSearchReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadDetailResDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadOverViewResDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadPageResDTO;
import com.valdanix.xihu.basicinfo.service.RoadService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/road")
@Api(tags = "道路")
public class RoadController {
    @Resource
    private RoadService roadService;

    @GetMapping("/page")
    @ApiOperation("分页")
    @OperationLog(action = "道路-分页")
    public Result<Page<RoadPageResDTO>> page(RoadSearchReqDTO reqDTO) {

        return Result.success(roadService.page(reqDTO));
    }

    @GetMapping("/list")
    @ApiOperation("列表")
    @OperationLog(action = "道路-列表")
    public Result<List<RoadPageResDTO>> list() {
        return Result.success(roadService.findList());
    }

    @GetMapping("/detail")
    @ApiOperation("详情")
    @OperationLog(action = "道路-详情")
    public Result<RoadDetailResDTO> detail(@RequestParam Long id) {
        return Result.success(roadService.detail(id));
    }

    @PostMapping("/saveAndModify")
    @ApiOperation("新增和修改")
    @OperationLog(action = "道路-新增和修改")
    public Result<RoadSaveAndModifyReqDTO> saveAndModify(@RequestBody RoadSaveAndModifyReqDTO reqDTO) {
        // The record is saved before any geometry because each geometry takes its object id from
        // the returned dto, not the request, which links shapes even to a newly created road.
        RoadSaveAndModifyReqDTO dto = roadService.saveAndModify(reqDTO);
        // Each of the four geometry fields is optional and handled on its own; a null field simply
        // skips the update call for that shape.
        if (reqDTO.getGeometryLine() != null) {
            GeoModel<GeoLine> geometryLine = reqDTO.getGeometryLine();
            geometryLine.setObjectId(dto.getId());
            Map<String, Object> map = new HashMap<>();
            map.put("TYPE", 1); //实线
            map.put("ROAD_NAME", reqDTO.getName());
            roadService.updateGeoLine(geometryLine, map);
        }
        if (reqDTO.getGeometryPolygon() != null) {
            GeoModel<GeoPolygon> geometryPolygon = reqDTO.getGeometryPolygon();
            geometryPolygon.setObjectId(dto.getId());
            Map<String, Object> map = new HashMap<>();
            map.put("TYPE", 1); //实线
            map.put("ROAD_NAME", reqDTO.getName());
            roadService.updateGeoPolygon(geometryPolygon, map);
        }
        // Dotted shapes go through the same updateGeoLine/updateGeoPolygon calls as the solid ones
        // above; only the TYPE value differs.
        if (reqDTO.getGeometryLineDotted() != null) {
            GeoModel<GeoLine> geometryLine = reqDTO.getGeometryLineDotted();
            geometryLine.setObjectId(dto.getId());
            Map<String, Object> map = new HashMap<>();
            map.put("TYPE", 2); //虚线
            map.put("ROAD_NAME", reqDTO.getName());
            roadService.updateGeoLine(geometryLine, map);
        }
        if (reqDTO.getGeometryPolygonDotted() != null) {
            GeoModel<GeoPolygon> geometryPolygon = reqDTO.getGeometryPolygonDotted();
            geometryPolygon.setObjectId(dto.getId());
            Map<String, Object> map = new HashMap<>();
            map.put("TYPE", 2); //虚线
            map.put("ROAD_NAME", reqDTO.getName());
            roadService.updateGeoPolygon(geometryPolygon, map);
        }
        return Result.success(dto);
    }

    /**
     * ids binds from the query string, e.g. ?ids=3,7 or ?ids=3&ids=7 both give [3, 7]; an absent
     * parameter gives null, which the guard rejects along with an empty array.
     */
    @GetMapping("/delete")
    @ApiOperation("批量删除")
    @OperationLog(action = "道路-批量删除")
    public Result<Boolean> delete(Long[] ids) {
        if (ids == null || ids.length == 0) {
            throw new UnifiedException("请选择删除项");
        }
        List<Long> longs = Arrays.asList(ids);
        return Result.success(roadService.delete(longs));
    }

    @GetMapping("/leftOverView")
    @ApiOperation("左侧预览")
    @OperationLog(action = "道路-左侧预览")
    public Result<RoadOverViewResDTO> leftOverView(Long id) {
        return Result.success(roadService.leftOverView(id));
    }

    @GetMapping("/export")
    @ApiOperation("导出")
    @OperationLog(action = "道路-导出")
    public Result export(HttpServletResponse response, @Valid RoadSearchReqDTO riverRequest) {
        // The export writes the records of the Page returned for this search request, not a
        // separate unpaged query.
        Page<RoadPageResDTO> page = roadService.page(riverRequest);
        List<RoadPageResDTO> records = page.getRecords();
        if (page != null && !CollectionUtil.isEmpty(page.getRecords())) {
            // Ids are overwritten with 1-based row numbers before writing, e.g. three records get
            // ids 1, 2 and 3, so the id column reads as a sequence in the sheet.
            for (int i = 0; i < records.size(); i++) {
                records.get(i).setId(i + 1L);
            }
        }
        String sheetName = "道路基础信息";
        String title = "西湖道路基础信息";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, RoadPageResDTO.class, records, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("道路基础信息导出失败");
        }
        return Result.success();
    }
}
