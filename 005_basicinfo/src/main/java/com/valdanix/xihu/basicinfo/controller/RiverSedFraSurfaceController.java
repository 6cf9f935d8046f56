/*
 * Manages siltation cross-section records under /riverSedFraSurface: listing by river, lookup and
 * removal by objectid, and a combined save-and-edit. Reads and removal go straight to
 * RiverSedFraSurfaceService. Saving first writes through the service, then, when both coordinates
 * are present, sends the point to the ArcGIS layer through GeoHelper, keyed by the returned
 * objectid. The database save therefore always comes before the map edit.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.response.RiverSedFraSurfaceDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverSedFraSurfacePage;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.service.RiverSedFraSurfaceService;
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
 * @Title: RiverSedFraSurfaceController
 * @Description: 淤积断面
 */
@RestController
@RequestMapping("/riverSedFraSurface")
@Api(tags = "淤积断面")
public class RiverSedFraSurfaceController {

    /**
     * Owns persistence of the section records and returns the saved objectid from saveAndModify.
     */
    @Resource
    private RiverSedFraSurfaceService riverSedFraSurfaceService;

    /**
     * Used only by saveAndModify, which pushes point geometry to the map layer.
     */
    @Resource
    private GeoHelper geoHelper;

    @GetMapping("/list")
    @ApiOperation("列表")
    @ApiImplicitParams(
            @ApiImplicitParam
    )
    @OperationLog(action = "淤积断面-列表")
    public Result<List<RiverSedFraSurfacePage>> list(@RequestParam Long riverId) {
        // riverId is a required query parameter that selects the sections belonging to one river.
        return riverSedFraSurfaceService.list(riverId);
    }

    @GetMapping(value = "/findOneById")
    @ApiOperation("根据id查询淤泥监测")
    @ApiImplicitParams({@ApiImplicitParam(name = "objectid", value = "id")})
    @OperationLog(action = "淤积断面-根据id查询淤泥监测")
    public Result<RiverSedFraSurfaceDTO> findOneById(Long objectid) {
        // objectid is optional here, so a request without it passes null to the service.
        return riverSedFraSurfaceService.findOneById(objectid);
    }

    @PostMapping("saveAndModify")
    @ApiOperation("新增和编辑")
    @OperationLog(action = "淤积断面-新增和编辑")
    public Result saveAndModify(@RequestBody RiverSedFraSurfaceDTO dto) {

        Result<Long> result = riverSedFraSurfaceService.saveAndModify(dto);
        // The Result's data holds the objectid of the saved row. It is read here because it is
        // needed to match the map feature.
        Long objectid = result.getData();

        // The map edit is skipped unless both longitude and latitude are non-null. A record saved
        // without coordinates keeps its existing geometry.
        if (null != dto.getLongitude() && null != dto.getLatitude()) {
            GeoEdits geoEdits = new GeoEdits();
            // The target layer index comes from ArcgisLayerIndexEnum, not from the request.
            geoEdits.setId(ArcgisLayerIndexEnum.RIVER_SED_FRA_SURFACE.getIndex());
            SinPointSpatial point = new SinPointSpatial();
            // Longitude becomes the point's X and latitude becomes its Y, which follows the
            // x-east, y-north order of map points.
            point.setX(Double.valueOf(dto.getLongitude()));
            point.setY(Double.valueOf(dto.getLatitude()));
            GeoFeature<SinPointSpatial> geoFeature = new GeoFeature<>();
            geoFeature.setGeometry(point);
            Map<String,Object> m = new HashMap<>();
            // The OBJECTID attribute ties the geometry to the row just saved, so the edit lands on
            // that feature.
            m.put("OBJECTID",objectid);
            geoFeature.setAttributes(m);
            // The feature is sent as an update, not an add, wrapped in one-element arrays for both
            // the feature and the edit batch.
            geoEdits.setUpdates(new GeoFeature[]{geoFeature});
            geoHelper.edit(new GeoEdits[]{geoEdits});
        }
        // The service's result is returned unchanged. The geoHelper.edit call produces no output
        // here, and nothing from it alters the response.
        return result;

    }

    @GetMapping("/remove")
    @ApiOperation("根据id删除")
    @ApiImplicitParams({@ApiImplicitParam(name = "objectid", value = "id")})
    @OperationLog(action = "淤积断面-根据id删除")
    public Result remove(Long objectid) {

        // Removal is a GET with objectid in the query. It calls only the service and makes no
        // GeoHelper edit.
        return riverSedFraSurfaceService.remove(objectid);
    }

}
