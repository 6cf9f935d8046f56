/*
 * Serves ShantangReservoir records: paged search, list, create-or-edit with an optional point
 * geometry, batch delete, two Excel exports with different row types, detail and overview. Most
 * work is in ShantangReservoirService. The controller adds the geometry step: after the record is
 * stored, GeoHelper pushes its point to the layer given by ArcgisLayerIndexEnum. getAll and
 * getDetail pass the service's Result through unchanged, while the other Result-returning handlers
 * wrap or build theirs here.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dao.entity.ShantangReservoir;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.shantangreservoir.ShantangReservoirListRequest;
import com.valdanix.xihu.basicinfo.dto.request.shantangreservoir.ShantangReservoirQueryRequest;
import com.valdanix.xihu.basicinfo.dto.request.shantangreservoir.ShantangReservoirRequest;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ReservoirExportDTO;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ShantangExportDTO;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ShantangReservoirDTO;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ShantangReservoirDetailDTO;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ShantangReservoirOverviewDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.service.ShantangReservoirService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/shantangReservoir")
@Api(tags = "山塘和水库")
public class ShantangReservoirController {
    @Resource
    private ShantangReservoirService shantangReservoirService;
    /**
     * GeoHelper is used only by addOrUpdate.
     */
    @Resource
    private GeoHelper geoHelper;

    /**
     * The service builds the Result itself, so any status it sets reaches the client unchanged.
     */
    @GetMapping("/getAll")
    @ApiOperation("分页以及查询")
    @OperationLog(action = "山塘和水库-分页以及查询")
    public Result<Page<ShantangReservoirDTO>> getAll(ShantangReservoirQueryRequest request) {
        return shantangReservoirService.getAll(request);
    }


    /**
     * Query parameters bind to ShantangReservoirListRequest fields, and no paging applies.
     */
    @GetMapping("listAll")
    @ApiOperation("山塘水库列表")
    @OperationLog(action = "山塘和水库-山塘水库列表")
    public Result<List<ShantangReservoirDTO>> listAll(ShantangReservoirListRequest request) {
        return Result.success(shantangReservoirService.listAll(request));
    }


    @PostMapping("/addOrUpdate")
    @ApiOperation("新增或编辑")
    @OperationLog(action = "山塘和水库-新增或编辑")
    public Result addOrUpdate(@RequestBody ShantangReservoirRequest request) {
        // The record is stored first because the geometry is keyed by r.getObjectid() from the
        // stored entity; a null geometry means only the record is saved.
        ShantangReservoir r = shantangReservoirService.addOrUpdate(request);
        if (request.getGeometry() != null) {
            GeoModel<GeoSinPoint> geoModel = request.getGeometry();
            geoModel.setObjectId(r.getObjectid());
            // An empty attribute map is passed, so no extra attributes accompany the point, unlike
            // the road controller, which sends TYPE and ROAD_NAME.
            geoHelper.updateGeoInfo(geoModel, new HashMap<>(), ArcgisLayerIndexEnum.SHANTANG_RESERVOIR.getIndex());
        }
        return Result.success(r);
    }


    @PostMapping("/removeByRequest")
    @ApiOperation("山塘或水库删除")
    @OperationLog(action = "山塘和水库-山塘或水库删除")
    public Result removeByRequest(@RequestBody List<Long> ids) {
        // CollectionUtils.isEmpty rejects null and [] alike before the service is called.
        if (CollectionUtils.isEmpty(ids)) {
            throw new UnifiedException("删除列表不能为空！");
        }
        // The service's boolean picks the response: true gives a success Result carrying a
        // message, false a fail Result.
        boolean f = shantangReservoirService.batchDelete(ids);
        if (f) {
            return Result.success("刪除成功");
        }
        return Result.fail("删除失败");
    }

    /**
     * The shantang and reservoir exports take the same query type but call different service
     * methods and write different row classes into separately named sheets.
     */
    @GetMapping("/getShantangExportAll")
    @ApiOperation("山塘导出")
    @OperationLog(action = "山塘和水库-山塘导出")
    public void getShantangExportAll(@Valid ShantangReservoirQueryRequest request, HttpServletResponse response) {
        List<ShantangExportDTO> shantangDTOS = shantangReservoirService.getShantangExportAll(request);

        String sheetName = "山塘";
        String title = "山塘基础信息";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, ShantangExportDTO.class, shantangDTOS, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("导出失败");
        }
    }

    @GetMapping("/getReservoirExportAll")
    @ApiOperation("水库导出")
    @OperationLog(action = "山塘和水库-水库导出")
    public void getReservoirExportAll(ShantangReservoirQueryRequest request, HttpServletResponse response) {
        List<ReservoirExportDTO> reservoirDTOS = shantangReservoirService.getReservoirExportAll(request);

        String sheetName = "水库";
        String title = "水库基础信息";
        ExportParams exportParams = new ExportParams(title, sheetName);
        // As with the shantang export, a write failure becomes a UnifiedException, and nothing is
        // returned because the workbook is the response body.
        try {
            ExcelHelper.exportExcel(response, ReservoirExportDTO.class, reservoirDTOS, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("导出失败");
        }

    }

    @GetMapping("/getDetail")
    @ApiOperation("根据id查看山塘或水库基础信息详情")
    @ApiImplicitParam(name = "id", value = "主键id", required = true)
    @OperationLog(action = "山塘和水库-根据id查看山塘或水库基础信息详情")
    public Result<ShantangReservoirDetailDTO> getDetail(Long id) {
        return shantangReservoirService.getDetail(id);

    }

    /**
     * The required parameter is named objectid, the same key addOrUpdate stamps on the geometry,
     * and it is passed straight to the service.
     */
    @GetMapping(value = "overview")
    @ApiOperation(value = "总览")
    @OperationLog(action = "山塘和水库-总览")
    public Result<ShantangReservoirOverviewDTO> overview(@RequestParam(value = "objectid") Long objectid) {
        return Result.success(shantangReservoirService.overview(objectid));
    }
}
