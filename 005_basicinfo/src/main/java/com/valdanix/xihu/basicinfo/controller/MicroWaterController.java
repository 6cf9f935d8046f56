/*
 * Handles requests for MicroWater records and their geometry, delegating to MicroWaterService.
 * Saving takes two steps. addOrUpdate first persists the record. Then, only when the request
 * carries geometry, that geometry goes to updateGeoInfo together with the saved record's objectid
 * and name. getAll and deleteByIds return the service's Result unchanged, while the other reads
 * are wrapped with Result.success. export hands a list to ExcelHelper and returns nothing.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dao.entity.MicroWater;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.microwater.MicroWaterRequest;
import com.valdanix.xihu.basicinfo.dto.request.microwater.QueryRequest;
import com.valdanix.xihu.basicinfo.dto.response.microwater.MicroWaterDTO;
import com.valdanix.xihu.basicinfo.dto.response.microwater.MicroWaterViewDTO;
import com.valdanix.xihu.basicinfo.service.MicroWaterService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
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

/**
 * <p>
 * 小微水体
 * </p>
 *
 */
@RestController
@RequestMapping("/microWater")
@Api(tags = "小微水体")
public class MicroWaterController {
    @Resource
    private MicroWaterService microWaterService;

    @GetMapping("/getAll")
    @ApiOperation("分页以及查询")
    @OperationLog(action = "小微水体-分页以及查询")
    public Result<IPage<MicroWaterDTO>> getAll(QueryRequest request) {
        return microWaterService.getAll(request);
    }

    @PostMapping("/addOrUpdate")
    @ApiOperation("新增或编辑")
    @OperationLog(action = "小微水体-新增或编辑")
    public Result addOrUpdate(@RequestBody MicroWaterRequest request) {
        // 保存小微水体信息
        MicroWater r = microWaterService.addOrUpdate(request);
        // 水体地理信息
        if (request.getGeometry() != null) {
            // 修改地理信息中名称
            GeoModel<GeoSinPoint> geometry = request.getGeometry();
            // The objectId is read from r, the entity returned by the save, so this step must
            // follow addOrUpdate. The geometry is keyed to the record the service returned, not to
            // any id in the request.
            geometry.setObjectId(r.getObjectid());
            // Name is the only attribute sent with the geometry. It is taken from the saved
            // record, so it matches the stored name rather than the raw request.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("name", r.getName());
            microWaterService.updateGeoInfo(geometry, hashMap);
        }
        // The saved entity is returned whether or not geometry was supplied. Without geometry, no
        // geographic update is made.
        return Result.success(r);
    }

    @PostMapping("/deleteByIds")
    @ApiOperation("删除")
    @OperationLog(action = "小微水体-删除")
    public Result deleteByIds(@RequestBody List<Long> ids) {
        // The body is a bare JSON array of ids, for example [3, 7]. The service's Result is
        // returned unchanged.
        return microWaterService.deleteByIds(ids);
    }

    @GetMapping("/export")
    @ApiOperation("导出")
    @OperationLog(action = "小微水体-导出")
    public void export(QueryRequest request, HttpServletResponse response) {
        // Uses the same QueryRequest as getAll, but takes a plain List from the service instead of
        // an IPage.
        List<MicroWaterDTO> waterDTOS = microWaterService.export(request);
        String sheetName = "小微水体";
        String title = "小微水体信息";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, MicroWaterDTO.class, waterDTOS, exportParams);
        } catch (IOException e) {
            // An IOException from ExcelHelper becomes the unchecked UnifiedException. Nothing is
            // returned, because the method is void.
            throw new UnifiedException("导出失败");
        }
    }

    @GetMapping("/detail")
    @ApiOperation("查询详情")
    @OperationLog(action = "小微水体-查询详情")
    public Result<MicroWaterDTO> detail(@RequestParam Long objectid) {
        return Result.success(microWaterService.detail(objectid));
    }

    @GetMapping("overview")
    @ApiOperation("总览")
    @OperationLog(action = "小微水体-总览")
    public Result<MicroWaterViewDTO> overview(@RequestParam(value = "objectid") Long objectid) {
        // overview and detail both key on objectid but return different shapes: a
        // MicroWaterViewDTO here and a MicroWaterDTO in detail.
        return Result.success(microWaterService.overview(objectid));
    }

    @GetMapping("/list")
    @ApiOperation("列表")
    @OperationLog(action = "小微水体-列表")
    public Result<List<MicroWaterDTO>> list() {
        return Result.success(microWaterService.findList());
    }

    @GetMapping("updateGeoData")
    @ApiOperation("更新地理信息数据")
    @OperationLog(action = "小微水体-更新地理信息数据")
    public Result updateGeoData() {
        // Takes no input. The empty success Result is built only after the service call returns,
        // and any exception the call throws propagates instead.
        microWaterService.updateGeoData();
        return Result.success();
    }
}
