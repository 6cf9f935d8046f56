/*
 * Exposes vehicle and vessel location records over REST at both /vehicleLocation and
 * /feign/vehicleLocation. VehicleLocationService holds the records and VehicleLayerService holds a
 * companion layer row per location, linked by vehicleLocationId. Saves and batch deletes keep that
 * layer row in step with the location. The list endpoint joins database rows with point features
 * fetched through GeoHelper, matching them on the VEHICLE_LOCATION_ID attribute, and returns them
 * with online ones first. Paging, the online list, statistics and export rely on the location
 * service, and export writes an Excel file to the response.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.google.common.collect.Maps;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dao.entity.VehicleLayer;
import com.valdanix.xihu.basicinfo.dao.entity.VehicleLocation;
import com.valdanix.xihu.basicinfo.dto.VehicleLocationDTO;
import com.valdanix.xihu.basicinfo.dto.request.VehicleLocationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.StatisticOnlineDevicesDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoSinPointFeatureData;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoSinPointLayerQueryResult;
import com.valdanix.xihu.basicinfo.service.VehicleLayerService;
import com.valdanix.xihu.basicinfo.service.VehicleLocationService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping( {"/vehicleLocation", "/feign/vehicleLocation"})
@Api(tags = "车船定位管理")
public class VehicleLocationController {

    @Autowired
    private VehicleLocationService vehicleLocationService;
    @Resource
    private VehicleLayerService vehicleLayerService;

    // Used only by list, to fetch point features of the vehicle layer.
    @Resource
    private GeoHelper geoHelper;

    @GetMapping("/page")
    @ApiOperation(value = "分页查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "current", value = "页码"),
            @ApiImplicitParam(name = "size", value = "页面大小"),
            @ApiImplicitParam(name = "name", value = "名称")
    })
    @OperationLog(action = "车船定位管理-分页查询")
    public Result<?> pageList(VehicleLocationRequestDTO requestDTO) {
        return Result.success(vehicleLocationService.pageList(requestDTO));
    }

    @GetMapping("/list")
    @ApiOperation(value = "列表查询")
    @OperationLog(action = "车船定位管理-列表查询")
    public Result<List<VehicleLocationDTO>> list(@RequestParam(required = false) List<Long> ids) {
        // Stays empty when the database returns no rows; in that case the layer query is skipped
        // and an empty list is returned.
        List<VehicleLocationDTO> dtos = new ArrayList<>();
        LambdaQueryWrapper<VehicleLocation> queryWrapper = new LambdaQueryWrapper<>();
        // Null or empty ids means no filter, so every location row is loaded.
        if (!CollectionUtils.isEmpty(ids)) {
            queryWrapper.in(VehicleLocation::getId, ids);
        }
        List<VehicleLocation> vehicleLocations = this.vehicleLocationService.list(queryWrapper);
        if (!CollectionUtils.isEmpty(vehicleLocations)) {
            Map<String, String> map = Maps.newHashMap();
            // Layer query options: only features with IS_DELETED=0, all attribute fields, geometry
            // returned, input spatial reference 4326, point geometry. The query is not narrowed by
            // ids, so it fetches every live feature even when only a few rows were asked for.
            map.put("where", "IS_DELETED=0");
            map.put("outFields", "*");
            map.put("returnGeometry", "true");
            map.put("inSR", "4326");
            map.put("geometryType", "esriGeometryPoint");
            //查询所有要素图层中的数据
            GeoSinPointLayerQueryResult result = this.geoHelper.querySinPoint(ArcgisLayerIndexEnum.VEHICLE_LAYER.getIndex().toString(), map);
            // Index from location id to feature. Features without attributes or without
            // VEHICLE_LOCATION_ID are skipped, and when two share an id the later one wins. A
            // non-numeric id makes Long.valueOf throw and fails the request.
            Map<Long, GeoSinPointFeatureData> featureDataMap = new HashMap<>();
            if (result != null && !CollectionUtils.isEmpty(result.getFeatures())) {
                result.getFeatures().forEach(feature -> {
                    if (feature.getAttributes() != null) {
                        String vehicleLocationId = feature.getAttributes().get("VEHICLE_LOCATION_ID");
                        if (vehicleLocationId != null) {
                            featureDataMap.put(Long.valueOf(vehicleLocationId), feature);
                        }
                    }
                });
            }
            //设置位置信息
            for (VehicleLocation t : vehicleLocations) {
                VehicleLocationDTO dto = new VehicleLocationDTO();
                BeanUtils.copyProperties(t, dto);
                dtos.add(dto);
                // A row with no matching feature, or whose feature has no geometry, keeps whatever
                // latitude and longitude copyProperties left on the DTO.
                GeoSinPointFeatureData data = featureDataMap.get(t.getId());
                if (data != null && data.getGeometry() != null) {
                    // y becomes latitude and x becomes longitude, each as a six-decimal string.
                    // For example, an x of 120.12345678 gives "120.123457". A missing axis gives
                    // an empty string.
                    dto.setLatitude(
                            data.getGeometry().getY() != null ? new BigDecimal(data.getGeometry().getY().doubleValue()).setScale(6,
                                    RoundingMode.HALF_DOWN).toString() : "");
                    dto.setLongitude(
                            data.getGeometry().getX() != null ? new BigDecimal(data.getGeometry().getX().doubleValue()).setScale(6,
                                    RoundingMode.HALF_DOWN).toString() : "");
                }
            }
        }
        for (VehicleLocationDTO dto : dtos) {
            // Null states become 0 first because Comparator.comparing would throw on a null key
            // during the sort below.
            if (null == dto.getOnlineState()) {
                dto.setOnlineState(0);
            }
        }
        // Sorted by onlineState from high to low, so states 1, 0, 1 come out as 1, 1, 0. The
        // stream sort is stable, so rows with equal states keep their database order.
        dtos = dtos.stream().sorted(Comparator.comparing(VehicleLocationDTO::getOnlineState).reversed()).collect(Collectors.toList());
        return Result.success(dtos);
    }

    @GetMapping("/listByType")
    @ApiOperation(value = "根据类型获取数据列表")
    @OperationLog(action = "车船定位管理-根据类型获取数据列表")
    public Result<?> listByType(String vehicleType) {
        LambdaQueryWrapper<VehicleLocation> queryWrapper = new LambdaQueryWrapper<>();
        // commons-lang isEmpty treats null and "" as empty, so either returns all locations; a
        // value of spaces still filters.
        if (!StringUtils.isEmpty(vehicleType)) {
            queryWrapper.eq(VehicleLocation::getVehicleType, vehicleType);
        }
        return Result.success(vehicleLocationService.list(queryWrapper));
    }

    @PostMapping("/save")
    @ApiOperation(value = "新增保存")
    @OperationLog(action = "车船定位管理-新增保存")
    public Result<?> save(@RequestBody VehicleLocation vehicleLocation) {
        // Captured before saveOrUpdate because the save fills in a new entity's id, after which
        // the null check could no longer tell an insert from an update.
        boolean isUpdateLayer = vehicleLocation.getId() == null;
        if (vehicleLocationService.saveOrUpdate(vehicleLocation)) {
            if (isUpdateLayer) {
                VehicleLayer vehicleLayer = new VehicleLayer();
                // Reads the id the insert just assigned, so the new layer row points at the new
                // location.
                vehicleLayer.setVehicleLocationId(vehicleLocation.getId());
                vehicleLayer.setCode(vehicleLocation.getCode());
                vehicleLayer.setName(vehicleLocation.getName());
                vehicleLayer.setVehicleType(vehicleLocation.getVehicleType());
                vehicleLayerService.save(vehicleLayer);
            } else {
                // On update, the layer row is looked up by vehicleLocationId. If none exists, one
                // is created here, so updating a location also repairs a missing layer row.
                VehicleLayer vehicleLayer = vehicleLayerService.getOne(new LambdaQueryWrapper<VehicleLayer>().eq(VehicleLayer::getVehicleLocationId, vehicleLocation.getId()));
                if (vehicleLayer == null) {
                    vehicleLayer = new VehicleLayer();
                    vehicleLayer.setCode(vehicleLocation.getCode());
                    vehicleLayer.setName(vehicleLocation.getName());
                    vehicleLayer.setVehicleType(vehicleLocation.getVehicleType());
                    vehicleLayer.setVehicleLocationId(vehicleLocation.getId());
                    vehicleLayerService.save(vehicleLayer);
                } else {
                    // Only code, name and type are copied; the layer row's other fields keep their
                    // stored values.
                    vehicleLayer.setCode(vehicleLocation.getCode());
                    vehicleLayer.setName(vehicleLocation.getName());
                    vehicleLayer.setVehicleType(vehicleLocation.getVehicleType());
                    vehicleLayerService.updateById(vehicleLayer);
                }

            }

            return Result.success();
        } else {
            // When saveOrUpdate reports false, the layer table is left untouched.
            return Result.fail("保存失败");
        }
    }

    @DeleteMapping(value = "/deleteBatch/{ids}")
    @ApiOperation(value = "批量删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", value = "主键使用,(逗号)分割"),
    })
    @OperationLog(action = "车船定位管理-批量删除")
    public Result<?> delete(@PathVariable("ids") String ids) {
        // A path value such as "3,5,8" becomes [3, 5, 8]. Any non-numeric part, including the
        // empty one in "3,,5", throws NumberFormatException before anything is removed.
        List<Long> idList = Arrays.stream(ids.split(",")).map(Long::parseLong).collect(Collectors.toList());
        if (vehicleLocationService.removeByIds(idList)) {
            // Layer rows linked to these ids are removed only after the location removal reports
            // success.
            vehicleLayerService.remove(new LambdaQueryWrapper<VehicleLayer>().in(VehicleLayer::getVehicleLocationId, idList));
            return Result.success("删除成功");
        } else {
            return Result.fail("删除失败");
        }
    }

    @GetMapping("onlineList")
    @ApiOperation(value = "获取在线车辆列表")
    @OperationLog(action = "车船定位管理-获取在线车辆列表")
    public Result onlineList() {
        return Result.success(vehicleLocationService.onlineList());
    }

    @GetMapping("/export")
    @ApiOperation("导出")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "current", value = "页码"),
            @ApiImplicitParam(name = "size", value = "页面大小"),
            @ApiImplicitParam(name = "name", value = "名称")
    })
    @OperationLog(action = "车船定位管理-导出")
    public void export(@RequestParam(defaultValue = "1") Integer current,
                       @RequestParam(defaultValue = "10") Integer size, String name,
                       HttpServletResponse response
    ) {
        // Export reuses pageList, so with no parameters it writes only the first page of 10
        // records matching name, not the whole table.
        VehicleLocationRequestDTO requestDTO = new VehicleLocationRequestDTO();
        requestDTO.setCurrent(current);
        requestDTO.setSize(size);
        requestDTO.setName(name);
        List<VehicleLocation> vehicleLocations = this.vehicleLocationService.pageList(requestDTO).getRecords();
        String sheetName = "车船信息";
        String title = "车船信息";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // The entity class itself is the row type, with no separate export DTO.
            ExcelHelper.exportExcel(response, VehicleLocation.class, vehicleLocations, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("导出失败");
        }
    }

    @GetMapping("/statistic")
    @ApiOperation("在线设备统计")
    @OperationLog(action = "车船定位管理-在线设备统计")
    public Result<StatisticOnlineDevicesDTO> statistic() {
        return Result.success(vehicleLocationService.statistic());
    }
}
