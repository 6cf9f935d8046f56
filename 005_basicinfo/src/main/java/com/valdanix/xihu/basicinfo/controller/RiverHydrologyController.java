/*
 * Serves the hydrology monitoring endpoints under /riverHydrology, each tagged with OperationLog
 * and handing the request to RiverHydrologyService. Listing, lookup by objectid and removal return
 * the service's Result unchanged. Saving also updates the map: the service stores the record first
 * and returns its id. When both longitude and latitude are present, the controller then sends a
 * point edit through GeoHelper, keyed by that id. The database write must run before the map edit,
 * because the edit needs the returned id.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.response.RiverHydrologyDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverHydrologyPage;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.service.RiverHydrologyService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 水文监测 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/riverHydrology")
@Api(tags = {"水文监测"})
public class RiverHydrologyController {

    // Holds the record persistence that every endpoint delegates to.
    @Resource
    private RiverHydrologyService riverHydrologyService;
    // Only saveAndModify uses this, to push point geometry to the map layer.
    @Resource
    private GeoHelper geoHelper;

    /**
     * 列表
     */
    @GetMapping("/list")
    @ApiOperation(value = "列表")
    @ApiImplicitParams({
            @ApiImplicitParam,
    })
    @OperationLog(action = "水文监测-列表")
    public Result<List<RiverHydrologyPage>> list(@RequestParam Long riverId) {
        // riverId is a required query parameter, so Spring rejects a request without it before
        // this method runs.
        return riverHydrologyService.list(riverId);
    }

    /**
     * 根据id查询水文监测
     */
    @GetMapping("/findOneById")
    @ApiOperation(value = "根据id查询水文监测")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "objectid", value = "id"),
    })
    @OperationLog(action = "水文监测-根据id查询水文监测")
    public Result<RiverHydrologyDTO> findOneById(Long objectid) {
        // objectid has no annotation, so Spring binds it from the query parameter of the same name
        // and passes null when that parameter is absent.
        return riverHydrologyService.findOneById(objectid);
    }

    /**
     * 新增和编辑
     */
    @PostMapping("saveAndModify")
    @ApiOperation(value = "新增和编辑")
    @OperationLog(action = "水文监测-新增和编辑")
    public Result saveAndModify(@RequestBody RiverHydrologyDTO dto) {
        // The Result data carries the id of the stored record, which the map edit below uses as
        // OBJECTID.
        Result<Long> result = riverHydrologyService.saveAndModify(dto);
        Long objectid = result.getData();
        // The map edit runs only when both coordinates are present; with either one null, the
        // record is still saved but its point is left as it was.
        if (null != dto.getLongitude() && null != dto.getLatitude()) {
            // 修改标点
            GeoEdits geoEdits = new GeoEdits();
            // The layer index chosen from the enum decides which map layer receives the edit.
            geoEdits.setId(ArcgisLayerIndexEnum.RIVER_HYDROLOGY.getIndex());

            SinPointSpatial point = new SinPointSpatial();
            // Longitude becomes X and latitude becomes Y.
            point.setX(Double.valueOf(dto.getLongitude()));
            point.setY(Double.valueOf(dto.getLatitude()));
            GeoFeature<SinPointSpatial> geoFeature = new GeoFeature<>();
            geoFeature.setGeometry(point);
            Map<String, Object> m = new HashMap<>();
            // OBJECTID ties the feature to the record just saved, and the feature goes into the
            // updates list rather than a list of additions.
            m.put("OBJECTID", objectid);
            geoFeature.setAttributes(m);
            geoEdits.setUpdates(new GeoFeature[]{geoFeature});
            // A single GeoEdits entry, for one layer, is sent in a one-element array.
            geoHelper.edit(new GeoEdits[]{geoEdits});
        }
        // The service result is returned as it is, and the return value of geoHelper.edit is not
        // read.
        return result;
    }

    /**
     * 根据id删除
     */
    @GetMapping("/remove")
    @ApiOperation(value = "根据id删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "objectid", value = "id"),
    })
    @OperationLog(action = "水文监测-根据id删除")
    public Result remove(Long objectid) {
        // Removal only calls the service, and this method sends no edit to the map layer.
        return riverHydrologyService.remove(objectid);
    }

}
