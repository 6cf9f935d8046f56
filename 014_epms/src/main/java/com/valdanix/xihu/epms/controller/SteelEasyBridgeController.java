/*
 * Manages steel temporary bridges through paged queries, saving, deletion, dismantling and a river
 * drop-down per project. Saving has two steps: the service first writes the record, and only then
 * is any submitted geometry pushed to the map layer through GeoHelper, keyed by the saved entity's
 * objectid. getAll, dismantle and getRiverByProject return the service's own Result unchanged,
 * while addOrUpdate and deleteById build their Result here.
 */
package com.valdanix.xihu.epms.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.GeoModel;
import com.valdanix.xihu.epms.api.dto.GeoSinPoint;
import com.valdanix.xihu.epms.api.dto.request.steeleasybridge.SteelEasyBridgeDTO;
import com.valdanix.xihu.epms.api.dto.request.steeleasybridge.SteelEasyBridgeQueryRequest;
import com.valdanix.xihu.epms.dao.entity.SteelEasyBridge;
import com.valdanix.xihu.epms.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.epms.helper.GeoHelper;
import com.valdanix.xihu.epms.service.SteelEasyBridgeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * steelEasyBridge 前端控制器
 *
 */
@RestController
@RequestMapping("/steelEasyBridge")
@Api(tags = "钢便桥")
public class SteelEasyBridgeController {

    /**
     * Field-injected service that holds the bridge business logic and persistence.
     */
    @Resource
    private SteelEasyBridgeService steelEasyBridgeService;

    /**
     * Field-injected helper that writes geometry to the GIS layer after the record is saved.
     */
    @Resource
    private GeoHelper geoHelper;

    @GetMapping("/getAll")
    @ApiOperation(value = "分页查询")
    public Result<IPage<SteelEasyBridgeDTO>> getAll(SteelEasyBridgeQueryRequest request) {
        // Query fields bind from request parameters, not a JSON body.
        return steelEasyBridgeService.getAll(request);
    }

    @PostMapping("/addOrUpdate")
    @ApiOperation(value = "新增或编辑")
    public Result addOrUpdate(@RequestBody SteelEasyBridgeDTO request) {
        // The save must run before the geometry update, because the geometry's objectId is taken
        // from the saved entity.
        SteelEasyBridge r = steelEasyBridgeService.addOrUpdate(request);
        if (request.getGeometry() != null){
            GeoModel<GeoSinPoint> geoModel = request.getGeometry();
            // The objectid from the persisted entity links the map feature to the database record.
            geoModel.setObjectId(r.getObjectid());
            // An empty attribute map is sent, so only the geometry is changed on the layer chosen
            // by the STEEL_EASY_BRIDGE index.
            geoHelper.updateGeoInfo(geoModel, new HashMap<>(), ArcgisLayerIndexEnum.STEEL_EASY_BRIDGE.getIndex());
        }

        // If no geometry was submitted, only the database save happened, and the saved entity is
        // returned either way.
        return Result.success(r);
    }

    @GetMapping("/deleteById")
    @ApiOperation(value = "删除")
    public Result deleteById(Long id) {
        // The service's boolean result decides between the success and failure messages below.
        boolean f = steelEasyBridgeService.removeById(id);
        if (f){
            return Result.success("删除成功");
        }
        return Result.fail("删除失败");
    }

    @GetMapping("/dismantle")
    @ApiOperation(value = "拆除")
    public Result dismantle(Long id){
        // Dismantling is entirely up to the service, whose Result is returned without wrapping.
        return  steelEasyBridgeService.dismantle(id);
    }

    @GetMapping("/getRiverByProject")
    @ApiOperation(value = "根据项目id得到河道下拉")
    public Result getRiverByProject(Long id){
        // id is a project id, and the matching river choices come back in the service's own
        // Result.
        return  steelEasyBridgeService.getRiverByProject(id);
    }

}
