/*
 * Wraps an ArcGIS-style feature service rooted at the configured url. The three query methods send
 * a GET to "<url><layerId>/query" with the caller's parameters plus f=pjson and
 * returnGeometry=true, and return the typed body. Each add and update method wraps one feature in
 * a one-element GeoEdits array and passes it to edit. edit POSTs that array as form data to
 * "<url>applyEdits" and throws UnifiedException on a non-200 status or on any per-feature result
 * that reports success false. Several methods write into the parameter, attribute and geometry
 * objects their callers pass in.
 */
package com.valdanix.xihu.epms.helper;

import com.alibaba.fastjson.JSON;
import com.valdanix.xihu.epms.api.dto.GeoLine;
import com.valdanix.xihu.epms.api.dto.GeoModel;
import com.valdanix.xihu.epms.api.dto.GeoSinPoint;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.epms.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.epms.rpc.dto.geo.GeoLineLayerQueryResult;
import com.valdanix.xihu.epms.rpc.dto.geo.GeoMulPointLayerQueryResult;
import com.valdanix.xihu.epms.rpc.dto.geo.GeoSinPointLayerQueryResult;
import com.valdanix.xihu.epms.rpc.dto.geo.MulPointSpatial;
import com.valdanix.xihu.epms.rpc.dto.geo.PolygonSpatial;
import com.valdanix.xihu.epms.rpc.dto.geo.PolylineSpatial;
import com.valdanix.xihu.epms.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.epms.rpc.dto.geo.SpatialReference;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * 地理信息服务调用的一些方法
 */
@Component
public class GeoHelper {
    private static final Logger log = LoggerFactory.getLogger(GeoHelper.class);

    /**
     * Base address of the service. layerId and "applyEdits" are appended to it with no separator,
     * so it needs a trailing slash: with layerId "5", a query goes to "<url>5/query".
     */
    @Value("${arcgis.url}")
    private String url;

    /**
     * One injected client that every query and edit call uses.
     */
    @Resource
    private RestTemplate restTemplate;

    /**
     * 查询弧段
     */
    public GeoLineLayerQueryResult queryPolyline(String layerId, Map<String, String> params) {
        // Builds the layer's query URL, adds the fixed format and geometry flags to params, and
        // sends a GET that is read as a GeoLineLayerQueryResult.
        StringBuilder fullUrl = new StringBuilder(url + layerId + "/query");
        String queryUrl = fullUrl.toString();
        // This writes into the caller's map, so the map must be mutable, and any "f" or
        // "returnGeometry" the caller set is overwritten. Because these puts come first, the map is
        // never empty below, so a query string is always appended.
        params.put("f", "pjson");
        params.put("returnGeometry", "true");
        if (!CollectionUtils.isEmpty(params)) {
            fullUrl.append("?");
            params.forEach((k, v) -> fullUrl.append(k).append("=").append(encodeQueryValue(String.valueOf(v))).append("&"));
            // Drops the trailing "&". For example, {f=pjson, returnGeometry=true} gives
            // ".../query?f=pjson&returnGeometry=true". Values are URL-encoded here.
            queryUrl = fullUrl.substring(0, fullUrl.length() - 1);
        }
        // The URL is passed as a URI, so RestTemplate neither expands "{name}" nor encodes it again.
        ResponseEntity<GeoLineLayerQueryResult> result = restTemplate.getForEntity(URI.create(queryUrl), GeoLineLayerQueryResult.class);
        // Any status other than exactly 200 is turned into a UnifiedException; on 200 the body is
        // returned as parsed and may be null if the response had no content.
        if (result.getStatusCodeValue() != 200) {
            throw new UnifiedException("查询arcgis数据失败");
        }
        // Logs the whole response entity, body included, at info level on every successful query.
        log.info(result.toString());
        return result.getBody();
    }

    /**
     * 查询单点
     */
    public GeoSinPointLayerQueryResult querySinPoint(String layerId, Map<String, String> params) {
        // Same steps as queryPolyline, including writing "f" and "returnGeometry" into the
        // caller's map; only the result type differs.
        StringBuilder fullUrl = new StringBuilder(url + layerId + "/query");
        String queryUrl = fullUrl.toString();
        params.put("f", "pjson");
        params.put("returnGeometry", "true");
        if (!CollectionUtils.isEmpty(params)) {
            fullUrl.append("?");
            params.forEach((k, v) -> fullUrl.append(k).append("=").append(encodeQueryValue(String.valueOf(v))).append("&"));
            queryUrl = fullUrl.substring(0, fullUrl.length() - 1);
        }
        ResponseEntity<GeoSinPointLayerQueryResult> result = restTemplate.getForEntity(URI.create(queryUrl), GeoSinPointLayerQueryResult.class);
        if (result.getStatusCodeValue() != 200) {
            throw new UnifiedException("查询arcgis数据失败");
        }
        log.info(result.toString());
        return result.getBody();
    }
    /**
     * 查询多点
     */
    public GeoMulPointLayerQueryResult queryMultiPoint(String layerId, Map<String, String> params) {
        // Same steps as queryPolyline, with the body read as a GeoMulPointLayerQueryResult.
        StringBuilder fullUrl = new StringBuilder(url + layerId + "/query");
        String queryUrl = fullUrl.toString();
        params.put("f", "pjson");
        params.put("returnGeometry", "true");
        if (!CollectionUtils.isEmpty(params)) {
            fullUrl.append("?");
            params.forEach((k, v) -> fullUrl.append(k).append("=").append(encodeQueryValue(String.valueOf(v))).append("&"));
            queryUrl = fullUrl.substring(0, fullUrl.length() - 1);
        }
        ResponseEntity<GeoMulPointLayerQueryResult> result = restTemplate.getForEntity(URI.create(queryUrl), GeoMulPointLayerQueryResult.class);
        if (result.getStatusCodeValue() != 200) {
            throw new UnifiedException("查询arcgis数据失败");
        }
        log.info(result.toString());
        return result.getBody();
    }
    /**
     * arcgis-地图的要素编辑
     */
    public boolean edit(GeoEdits[] edits){
        // No query string is built here; both parameters travel in the form body of the POST.
        String fullUrl=url+"applyEdits";
        MultiValueMap<String, String> params= new LinkedMultiValueMap<>();
        params.add("f", "pjson");
        // fastjson writes the GeoEdits array with each entry's id and its adds or updates, so one
        // call can carry edits for several ids.
        params.add("edits",JSON.toJSONString(edits) );
        log.info(JSON.toJSONString(edits));
        HttpHeaders headers=new HttpHeaders();
        // The form-urlencoded content type makes RestTemplate encode the map as key=value pairs,
        // which escapes the JSON in "edits".
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        HttpEntity<MultiValueMap<String, String>> request=new HttpEntity<>(params,headers);
        // The response body is read as a raw List and checked for per-feature results that
        // report failure.
        ResponseEntity<List> gr = restTemplate.postForEntity(fullUrl, request, List.class);
        if (gr.getStatusCodeValue() != 200) {
            throw new UnifiedException("更新数据失败");
        }
        log.info(gr.toString());
        // The method has no false return: failure shows up as a UnifiedException, whether from the
        // status or from a failed feature result.
        if (hasFailedResult(gr.getBody())) {
            throw new UnifiedException("更新数据失败");
        }
        return true;
    }

    /**
     * Encodes one query value as UTF-8 form data. For example, "a b=c" becomes "a+b%3Dc". Keys are
     * appended without encoding.
     */
    private static String encodeQueryValue(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /**
     * Scans a response shaped as a list of maps, such as
     * [{"id":0,"addResults":[{"success":false}]}], which yields true. It looks at every
     * list-valued entry of every layer map. Only an element whose "success" equals Boolean.FALSE
     * counts as a failure, so a missing flag or the string "false" is ignored. A null or empty
     * body yields false.
     */
    private static boolean hasFailedResult(List<?> body) {
        if (body == null) {
            return false;
        }
        for (Object layer : body) {
            if (!(layer instanceof Map)) {
                continue;
            }
            for (Object results : ((Map<?, ?>) layer).values()) {
                if (results instanceof List) {
                    for (Object r : (List<?>) results) {
                        if (r instanceof Map && Boolean.FALSE.equals(((Map<?, ?>) r).get("success"))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 添加多点要素
     */
    public boolean addMulPoint(MulPointSpatial spatial,Map<String, Object> attributes){
        // Adds one multipoint feature under edit id 0 and keeps the spatial reference the caller
        // set on spatial.
        GeoEdits[] geoEdits =new GeoEdits[1] ;
        GeoEdits geoEdit=new GeoEdits();
        geoEdit.setId(0L);
        geoEdits[0]=geoEdit;
        GeoFeature[]features=new GeoFeature[1];
        GeoFeature<MulPointSpatial> feature=new GeoFeature();
        spatial.setSpatialReference(spatial.getSpatialReference());
        feature.setGeometry(spatial);
        // Overwrites any IS_DELETED, CREATE_TIME or UPDATE_TIME already in the caller's map, and
        // the map stays changed after the call.
        attributes.put("IS_DELETED",0);
        attributes.put("CREATE_TIME",new Date());
        attributes.put("UPDATE_TIME",new Date());
        feature.setAttributes(attributes);
        features[0]=feature;
        geoEdit.setAdds(features);
        return edit(geoEdits);
    }

    /**
     * 添加单点要素
     */
    public boolean addSinPoint(SinPointSpatial spatial,Map<String, Object> attributes){
        // Adds one single-point feature under edit id 1. Whatever reference the caller set on
        // spatial is replaced with wkid 4326 (WGS 84), so the coordinates must already be in that
        // system.
        GeoEdits[] geoEdits =new GeoEdits[1] ;
        GeoEdits geoEdit=new GeoEdits();
        geoEdit.setId(1L);
        geoEdits[0]=geoEdit;
        GeoFeature[]features=new GeoFeature[1];
        GeoFeature<SinPointSpatial> feature=new GeoFeature();
        SpatialReference spatialReference=new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        // The attributes are sent as given: no timestamps or delete flag are added, unlike
        // addMulPoint.
        feature.setAttributes(attributes);
        features[0]=feature;
        geoEdit.setAdds(features);
        return edit(geoEdits);
    }
    /**
     * 更新单点要素
     */
    public boolean updateSinPoint(SinPointSpatial spatial,Map<String, Object> attributes){
        // Same as addSinPoint, but the feature goes into updates instead of adds. No OBJECTID is
        // added here, so the attributes map is the only place the target feature can be
        // identified.
        GeoEdits[] geoEdits =new GeoEdits[1] ;
        GeoEdits geoEdit=new GeoEdits();
        geoEdit.setId(1L);
        geoEdits[0]=geoEdit;
        GeoFeature[]features=new GeoFeature[1];
        GeoFeature<SinPointSpatial> feature=new GeoFeature();
        SpatialReference spatialReference=new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0]=feature;
        geoEdit.setUpdates(features);
        return edit(geoEdits);
    }
    /**
     * 修改多点要素
     */
    public boolean updateMulPoint(MulPointSpatial spatial,Map<String, Object> attributes){
        // Updates one multipoint feature under edit id 0 and keeps the caller's spatial reference.
        // Only UPDATE_TIME is refreshed; CREATE_TIME and IS_DELETED are left as the caller
        // supplied them.
        GeoEdits[] geoEdits =new GeoEdits[1] ;
        GeoEdits geoEdit=new GeoEdits();
        geoEdit.setId(0L);
        geoEdits[0]=geoEdit;
        GeoFeature[]features=new GeoFeature[1];
        GeoFeature<MulPointSpatial> feature=new GeoFeature();
        spatial.setSpatialReference(spatial.getSpatialReference());
        feature.setGeometry(spatial);
        attributes.put("UPDATE_TIME",new Date());
        feature.setAttributes(attributes);
        features[0]=feature;
        geoEdit.setUpdates(features);
        return edit(geoEdits);
    }
    /**
     * 添加弧段要素
     */
    public boolean addPolyline(PolylineSpatial spatial,Map<String, Object> attributes){
        // Adds one polyline feature under edit id 2 and forces wkid 4326 on spatial; the
        // attributes are passed through unchanged.
        GeoEdits[] geoEdits =new GeoEdits[1] ;
        GeoEdits geoEdit=new GeoEdits();
        geoEdit.setId(2L);
        geoEdits[0]=geoEdit;
        GeoFeature[]features=new GeoFeature[1];
        GeoFeature<PolylineSpatial> feature=new GeoFeature();
        SpatialReference spatialReference=new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0]=feature;
        geoEdit.setAdds(features);
        return edit(geoEdits);
    }
    /**
     * 更新弧段要素
     */
    public boolean updatePolyline(PolylineSpatial spatial,Map<String, Object> attributes){
        // The update counterpart of addPolyline: same edit id 2 and forced wkid 4326, with the
        // feature placed in updates.
        GeoEdits[] geoEdits =new GeoEdits[1] ;
        GeoEdits geoEdit=new GeoEdits();
        geoEdit.setId(2L);
        geoEdits[0]=geoEdit;
        GeoFeature[]features=new GeoFeature[1];
        GeoFeature<PolylineSpatial> feature=new GeoFeature();
        SpatialReference spatialReference=new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0]=feature;
        geoEdit.setUpdates(features);
        return edit(geoEdits);
    }
    /**
     * 添加区要素
     */
    public boolean addPolygon(PolygonSpatial spatial,Map<String, Object> attributes){
        // Adds one polygon feature under edit id 3 and forces wkid 4326 on spatial.
        GeoEdits[] geoEdits =new GeoEdits[1] ;
        GeoEdits geoEdit=new GeoEdits();
        geoEdit.setId(3L);
        geoEdits[0]=geoEdit;
        GeoFeature[]features=new GeoFeature[1];
        GeoFeature<PolygonSpatial> feature=new GeoFeature();
        SpatialReference spatialReference=new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0]=feature;
        geoEdit.setAdds(features);
        return edit(geoEdits);
    }
    /**
     * 更新封闭区域要素
     */
    public boolean updatePolygon(PolygonSpatial spatial,Map<String, Object> attributes){
        // The update counterpart of addPolygon, sending the feature in updates under edit id 3.
        GeoEdits[] geoEdits =new GeoEdits[1] ;
        GeoEdits geoEdit=new GeoEdits();
        geoEdit.setId(3L);
        geoEdits[0]=geoEdit;
        GeoFeature[]features=new GeoFeature[1];
        GeoFeature<PolygonSpatial> feature=new GeoFeature();
        SpatialReference spatialReference=new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0]=feature;
        geoEdit.setUpdates(features);
        return edit(geoEdits);
    }
    /**
     * 修改单点-根据objectId
     */
    public  void updateGeoInfo(GeoModel<GeoSinPoint> geoModel,  Map<String, Object> attributes, Long index) {
        // If geoModel is null, nothing is sent and no exception is raised. Otherwise x, y and the
        // model's own wkid (not a fixed 4326) are copied into a new point, and a null geometry
        // leaves that point without coordinates or reference.
        if (geoModel != null) {
            SinPointSpatial spatial=new SinPointSpatial();
            if(geoModel.getGeometry()!=null){
                spatial.setY(geoModel.getGeometry().getY());
                spatial.setX(geoModel.getGeometry().getX());
                SpatialReference spatialReference=new SpatialReference();
                spatialReference.setWkid(geoModel.getGeometry().getWkid());
                spatial.setSpatialReference(spatialReference);
            }
            // Writes the model's objectId into the caller's map as OBJECTID; this value is what
            // ties the update to an existing feature.
            attributes.put("OBJECTID",geoModel.getObjectId());
            GeoEdits[] geoEdits =new GeoEdits[1] ;
            GeoEdits geoEdit=new GeoEdits();
            // The edit id comes from the caller here, not from a fixed value as in the other
            // update methods.
            geoEdit.setId(index);
            geoEdits[0]=geoEdit;
            GeoFeature[]features=new GeoFeature[1];
            GeoFeature<SinPointSpatial> feature=new GeoFeature();
            spatial.setSpatialReference(spatial.getSpatialReference());
            feature.setGeometry(spatial);
            feature.setAttributes(attributes);
            features[0]=feature;
            geoEdit.setUpdates(features);
             // The boolean result is dropped, but a failed edit still reaches the caller as the
             // UnifiedException thrown by edit.
             edit(geoEdits);
        }
    }
    /**
     * 条件修改弧段-GeoLine
     */
    public  void updateGeoLine(GeoModel<GeoLine> geo, Map<String, Object> attributes, Long index) {
        // geo must not be null. Its polyline paths and wkid are copied into a new PolylineSpatial,
        // and OBJECTID is taken from geo.
        PolylineSpatial spatial=new PolylineSpatial();
        if(geo.getGeometry()!=null){
            if(geo.getGeometry().getPaths()!=null){
                spatial.setPaths(geo.getGeometry().getPaths());
            }else {spatial.setPaths(new double[0][0][0]);}
            SpatialReference spatialReference=new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            spatial.setSpatialReference(spatialReference);
        }
        // Overwrites any OBJECTID already in the caller's map with the one taken from geo.
        attributes.put("OBJECTID",geo.getObjectId());
        GeoEdits[] geoEdits =new GeoEdits[1] ;
        GeoEdits geoEdit=new GeoEdits();
        geoEdit.setId(index);
        geoEdits[0]=geoEdit;
        GeoFeature[]features=new GeoFeature[1];
        GeoFeature<PolylineSpatial> feature=new GeoFeature();
        spatial.setSpatialReference(spatial.getSpatialReference());
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0]=feature;
        geoEdit.setUpdates(features);
         // As in updateGeoInfo, the result is ignored and failures surface only as exceptions.
         edit(geoEdits);
    }
}
