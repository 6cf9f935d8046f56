/*
 * Exposes endpoints that each build one fixed geographic feature in code and submit it through
 * GeoHelper, plus one that returns an ArcGIS token from ArcgisTokenHelper. The three edit
 * endpoints wrap a single GeoFeature in a single GeoEdits batch and call geoHelper.edit. They
 * differ in whether the feature goes into updates or adds, and in its geometry type. addLine
 * instead hands a polyline and its attribute map to geoHelper.addPolyline. None of these endpoints
 * read request input, and each returns an empty success Result.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.ArcgisTokenResponse;
import com.valdanix.xihu.basicinfo.helper.ArcgisTokenHelper;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.MulPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolylineSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("geo")
@Api(tags = "地理信息测试")
public class GeoController {

    @Resource
    GeoHelper geoHelper;

    @Resource
    private ArcgisTokenHelper arcgisTokenHelper;

    /**
     * Sends one update, whose changed feature is a single point carrying the attribute map built
     * below.
     */
    @ApiOperation("修改")
    @PostMapping("edit")
    public Result edit(){
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        // The batch id is 1 here and in addSinPoint, and 0 in addMulPoint.
        geoEdit.setId(1L);
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
        SinPointSpatial point = new SinPointSpatial();
        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        point.setSpatialReference(spatialReference);
        point.setX(120.88857620715987);
        point.setY(31.202752516085106);
        feature.setGeometry(point);
        Map<String,Object> attributes = new HashMap<>();
        attributes.put("TYPE",1);
        attributes.put("IS_DELETED",0);
        // Only this update carries an OBJECTID attribute; the add endpoints leave it out of their
        // attribute maps.
        attributes.put("OBJECTID",2);
        attributes.put("RIVER_ID",1);
        feature.setAttributes(attributes);

        features[0]=feature;
        geoEdit.setUpdates(features);
        geoHelper.edit(geoEdits);

        return Result.success();
    }

    /**
     * Built the same way as edit, but the feature goes into adds, with a different coordinate pair
     * and no OBJECTID.
     */
    @ApiOperation("新增单个点")
    @PostMapping("addSinPoint")
    public Result addSinPoint(){
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(1L);
        geoEdits[0] = geoEdit;

        // The array is raw-typed, so a GeoFeature<SinPointSpatial> can be stored in it without a
        // generic array.
        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
        SinPointSpatial point = new SinPointSpatial();
        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        point.setSpatialReference(spatialReference);
        point.setX(119.88857620715987);
        point.setY(30.202752516085106);
        feature.setGeometry(point);
        Map<String,Object> attributes = new HashMap<>();
        attributes.put("TYPE",1);
        attributes.put("IS_DELETED",0);
        attributes.put("RIVER_ID",1);
        feature.setAttributes(attributes);

        features[0]=feature;

        geoEdit.setAdds(features);
        geoHelper.edit(geoEdits);
        return Result.success();
    }

    @ApiOperation("新增多点")
    @PostMapping("addMulPoint")
    public Result addMulPoint(){
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(0L);
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<MulPointSpatial> feature = new GeoFeature<>();
        MulPointSpatial multiPoint = new MulPointSpatial();
        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        multiPoint.setSpatialReference(spatialReference);
        // Each row of points is one coordinate pair, with x at index 0 and y at index 1.
        double[][] points = new double[2][2];
        points[0][0] = 119.88857620715987;
        points[0][1] = 30.202752516085106;
        points[1][0] = 119.88857620715987;
        points[1][1] = 30.202752516085106;
        multiPoint.setPoints(points);
        feature.setGeometry(multiPoint);

        Map<String,Object> attributes = new HashMap<>();
        attributes.put("TYPE",1);
        attributes.put("IS_DELETED",0);
        attributes.put("RIVER_ID",1);
        feature.setAttributes(attributes);

        features[0]=feature;

        geoEdit.setAdds(features);
        geoHelper.edit(geoEdits);
        return Result.success();
    }

    @ApiOperation("新增线")
    @PostMapping("addLine")
    public Result addLine(){
        Map<String,Object> attributes = new HashMap<>();
        attributes.put("TYPE",1);
        attributes.put("IS_DELETED",0);
        attributes.put("RIVER_ID",1);

        PolylineSpatial polyline = new PolylineSpatial();
        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        polyline.setSpatialReference(spatialReference);
        // The dimensions are one path, two vertices and two coordinates per vertex, so
        // paths[0][1][0] is the x of the second vertex.
        double[][][] paths = new double[1][2][2];
        paths[0][0][0]=119.88857620715987;
        paths[0][0][1]=30.202752516085106;
        paths[0][1][0]=119.88857620715987;
        paths[0][1][1]=30.202752516085106;
        polyline.setPaths(paths);
        // Unlike the other geometry endpoints, this one builds no GeoEdits; the attributes go to
        // addPolyline beside the geometry.
        geoHelper.addPolyline(polyline,attributes);
        return Result.success();
    }

    /**
     * Returns whatever token response ArcgisTokenHelper produces, wrapped in Result.success.
     */
    @ApiOperation("token arcgis 获取")
    @GetMapping("/getArcgisToken")
    public Result<ArcgisTokenResponse> getArcgisToken() {
        return Result.success(arcgisTokenHelper.getToken());
    }
}
