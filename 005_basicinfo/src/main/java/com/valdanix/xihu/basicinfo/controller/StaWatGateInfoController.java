/*
 * Serves sluice base information through paging, Excel export, detail, save and delete endpoints,
 * mostly returning StaWatGateInfoService's Result objects unchanged. Export loads the filtered
 * list from the service and writes it as an Excel sheet through ExcelHelper. Save persists the
 * record first and, only when both longitude and latitude are present, sends a point update to the
 * map layer through GeoHelper. That update is keyed by the OBJECTID the save returned, so the
 * database save must run before the geo edit.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.request.StaWatGateInfoPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.StaWatGateInfoDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.service.StaWatGateInfoService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * 水闸基础信息 前端控制器
 * </p>
 */
@Api(tags = "水闸基础信息")
@RestController
@RequestMapping("/staWatGateInfo")
public class StaWatGateInfoController {

    @Resource
    private StaWatGateInfoService staWatGateInfoService;

    @Resource
    private GeoHelper geoHelper;

    @PostMapping("/page")
    @ApiOperation("分页")
    @OperationLog(action = "水闸基础信息-分页")
    public Result<IPage<StaWatGateInfoDTO>> page(@RequestBody StaWatGateInfoPageRequest request) {
        return staWatGateInfoService.page(request);
    }

    @GetMapping("/export")
    @ApiOperation("导出")
    @OperationLog(action = "水闸基础信息-导出")
    public Result<IPage<StaWatGateInfoDTO>> export(StaWatGateInfoPageRequest request, HttpServletResponse response) {
        // The request is bound from query parameters, not a JSON body, because this is a GET
        // endpoint.
        List<StaWatGateInfoDTO> list = staWatGateInfoService.export(request);

        String sheetName = "水闸";
        String title = "西湖水闸信息";
        // The title becomes the sheet heading and sheetName the worksheet name, both passed to
        // easypoi through ExportParams.
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, StaWatGateInfoDTO.class, list, exportParams);
        } catch (IOException e) {
            // The IOException is replaced by a fixed message, so its cause and stack trace are not
            // carried into the UnifiedException.
            throw new UnifiedException("西湖水闸信息导出失败");
        }
        return Result.success();
    }

    @GetMapping("/findById")
    @ApiOperation("详情")
    @OperationLog(action = "水闸基础信息-详情")
    public Result<StaWatGateInfoDTO> findById(@RequestParam Long id) {
        return staWatGateInfoService.findById(id);
    }

    @PostMapping("/saveAndModify")
    @ApiOperation("保存")
    @OperationLog(action = "水闸基础信息-保存")
    public Result<Long> saveAndModify(@RequestBody StaWatGateInfoDTO dto) {
        Result<Long> result = staWatGateInfoService.saveAndModify(dto);
        // The service's returned id is reused as the OBJECTID of the map feature, which ties the
        // map point to this saved record.
        Long objectid = result.getData(); // 返回objectid
        // If either coordinate is null, no map update is sent and only the database save takes
        // effect.
        if (null != dto.getLongitude() && null != dto.getLatitude()) {
            GeoEdits geoEdits = new GeoEdits();
            geoEdits.setId(ArcgisLayerIndexEnum.STATION.getIndex());// 水闸
            SinPointSpatial point = new SinPointSpatial();
            // X carries the longitude and Y the latitude.
            point.setX(Double.valueOf(dto.getLongitude()));
            point.setY(Double.valueOf(dto.getLatitude()));
            GeoFeature<SinPointSpatial> geoFeature = new GeoFeature<>();
            geoFeature.setGeometry(point);
            Map<String, Object> m = new HashMap<>();
            m.put("OBJECTID", objectid);
            geoFeature.setAttributes(m);
            // The feature is sent as an update, not an addition, so it targets the existing
            // feature whose OBJECTID matches the saved record.
            geoEdits.setUpdates(new GeoFeature[]{geoFeature});
            // This runs after the database save has finished, so an exception thrown here does not
            // undo the save already done by the service.
            geoHelper.edit(new GeoEdits[]{geoEdits});
        }
        // The service's own result is returned whether or not the map edit ran.
        return result;
    }

    @PostMapping("/remove")
    @ApiOperation("删除")
    @OperationLog(action = "水闸基础信息-删除")
    public Result<Integer> remove(@RequestBody List<Long> ids) {
        // The ids arrive as a JSON array in the body, and the service's Result with an Integer is
        // returned as it is.
        return staWatGateInfoService.remove(ids);
    }
}
