/*
 * Sends queries, edits and deletions for point, multipoint, line and polygon features to a remote
 * feature service at the configured base URL, through the shared RestTemplate. The four query
 * methods build a GET URL from the caller's parameter map and map the JSON reply onto a typed
 * result. The add and update methods wrap one feature in a single GeoEdits entry and hand it to
 * edit, which posts the batch to applyEdits. edit and delete both scan the reply with
 * hasEditFailure and turn any rejected item into a UnifiedException.
 */
package com.valdanix.xihu.asiangames.application.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.github.rholder.retry.RetryException;
import com.github.rholder.retry.Retryer;
import com.valdanix.xihu.asiangames.common.UnifiedException;
import com.valdanix.xihu.asiangames.common.util.RetryerUtil;
import com.valdanix.xihu.datalayer.api.dto.geo.GeoEdits;
import com.valdanix.xihu.datalayer.api.dto.geo.GeoFeature;
import com.valdanix.xihu.datalayer.api.dto.geo.GeoLineLayerQueryResult;
import com.valdanix.xihu.datalayer.api.dto.geo.GeoMulPointLayerQueryResult;
import com.valdanix.xihu.datalayer.api.dto.geo.GeoPolygonLayerQueryResult;
import com.valdanix.xihu.datalayer.api.dto.geo.GeoSinPointLayerQueryResult;
import com.valdanix.xihu.asiangames.dto.geo.MulPointSpatial;
import com.valdanix.xihu.asiangames.dto.geo.PolygonSpatial;
import com.valdanix.xihu.asiangames.dto.geo.PolylineSpatial;
import com.valdanix.xihu.asiangames.dto.geo.SinPointSpatial;
import com.valdanix.xihu.asiangames.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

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
 * arcgis服务工具类
 */
@Component
public class GeoHelper {
    private static final Logger log = LoggerFactory.getLogger(GeoHelper.class);

    /**
     * Base URL, joined directly to a layer id or "applyEdits", so it must end with its own
     * separator: "base/" + "3" + "/query" gives "base/3/query".
     */
    @Value("${arcgis.url}")
    private String url;
    @Resource
    private RestTemplate restTemplate;

    /**
     * 查询图层的面信息
     */
    public GeoPolygonLayerQueryResult queryPolygon(String layerId, Map<String, String> queryParams) {
        // queryParams must be non-null and mutable because "f" is written into the caller's map.
        // Unlike the other queries, returnGeometry=true is not added here.
        StringBuilder fullUrl = new StringBuilder(url + layerId + "/query");
        // The bare URL without a query string, used as is only when no parameters are appended
        // below.
        String queryUrl = fullUrl.toString();
        queryParams.put("f", "pjson");
        if (!CollectionUtils.isEmpty(queryParams)) {
            fullUrl.append("?");
            queryParams.forEach((key, value) -> fullUrl.append(key).append("=").append(encodeQueryValue(value)).append("&"));
            // For example, {f=pjson, where=1=1} builds ".../query?f=pjson&where=1%3D1&", and
            // trimming one character drops the trailing '&'.
            queryUrl = fullUrl.substring(0, fullUrl.length() - 1);//去除最后一个 &
        }
        // Passing a URI rather than a String stops RestTemplate from expanding and encoding the
        // URL again, which would turn the '%' of already-encoded values into "%25".
        ResponseEntity<GeoPolygonLayerQueryResult> result = restTemplate.getForEntity(URI.create(queryUrl), GeoPolygonLayerQueryResult.class);
        // Only exactly 200 counts as success; any other status, including another 2xx, raises a
        // UnifiedException.
        if (result.getStatusCodeValue() != 200) {
            throw new UnifiedException("查询arcgis数据失败");
        }
        log.info(result.toString());
        return result.getBody();
    }
    /**
     * 查询图层的线信息
     */
    public GeoLineLayerQueryResult queryPolyline(String layerId,Map<String, String> queryParams) {
        // Builds the URL the same way as queryPolygon, with geometry requested as well.
        StringBuilder fullUrl = new StringBuilder(url + layerId + "/query");
        String queryUrl = fullUrl.toString();
        queryParams.put("f", "pjson");
        // These puts go into the caller's map and replace any "f" or "returnGeometry" value it
        // already held.
        queryParams.put("returnGeometry", "true");//可以返回图形信息
        if (!CollectionUtils.isEmpty(queryParams)) {
            fullUrl.append("?");
            queryParams.forEach((key, value) -> fullUrl.append(key).append("=").append(encodeQueryValue(value)).append("&"));
            queryUrl = fullUrl.substring(0, fullUrl.length() - 1);//去除最后一个 &
        }
        ResponseEntity<GeoLineLayerQueryResult> result = restTemplate.getForEntity(URI.create(queryUrl), GeoLineLayerQueryResult.class);
        if (result.getStatusCodeValue() != 200) {
            throw new UnifiedException("查询arcgis数据失败");
        }
        log.info(result.toString());
        return result.getBody();

    }
    /**
     * 查询图层的单点信息
     */
    public GeoSinPointLayerQueryResult querySinPoint(String layerId, Map<String, String> queryParams) {
        // Same URL building as queryPolyline, mapped onto the single-point result type.
        StringBuilder fullUrl = new StringBuilder(url + layerId + "/query");
        String queryUrl = fullUrl.toString();
        queryParams.put("f", "pjson");
        queryParams.put("returnGeometry", "true");
        if (!CollectionUtils.isEmpty(queryParams)) {
            fullUrl.append("?");
            queryParams.forEach((key, value) -> fullUrl.append(key).append("=").append(encodeQueryValue(value)).append("&"));
            queryUrl = fullUrl.substring(0, fullUrl.length() - 1);//去除最后一个 &
        }
        ResponseEntity<GeoSinPointLayerQueryResult> result = restTemplate.getForEntity(URI.create(queryUrl), GeoSinPointLayerQueryResult.class);
        if (result.getStatusCodeValue() != 200) {
            throw new UnifiedException("查询arcgis数据失败");
        }
        log.info(result.toString());
        return result.getBody();
    }
    /**
     * 查询图层的多点信息
     */
    public GeoMulPointLayerQueryResult queryMultiPoint(String layerId, Map<String, String> queryParams) {
        // Same URL building as queryPolyline, mapped onto the multipoint result type.
        StringBuilder fullUrl = new StringBuilder(url + layerId + "/query");
        String queryUrl = fullUrl.toString();
        queryParams.put("f", "pjson");
        queryParams.put("returnGeometry", "true");
        if (!CollectionUtils.isEmpty(queryParams)) {
            fullUrl.append("?");
            queryParams.forEach((key, value) -> fullUrl.append(key).append("=").append(encodeQueryValue(value)).append("&"));
            queryUrl = fullUrl.substring(0, fullUrl.length() - 1);//去除最后一个 &
        }
        ResponseEntity<GeoMulPointLayerQueryResult> result = restTemplate.getForEntity(URI.create(queryUrl), GeoMulPointLayerQueryResult.class);
        if (result.getStatusCodeValue() != 200) {
            throw new UnifiedException("查询arcgis数据失败");
        }
        log.info(result.toString());
        return result.getBody();
    }

    /**
     * 编辑接口,点线面统一接口
     */
    public boolean edit(GeoEdits[] geoEdits) {
        // Posts to the service root rather than a layer; each GeoEdits entry names its target
        // layer through its id.
        String fullUrl = url + "applyEdits";
        //拼接参数
        MultiValueMap<String, String> params = new LinkedMultiValueMap<>();
        params.add("f", "pjson");
        // Null fields are written as JSON null instead of being dropped from the edits payload.
        String editsStr = JSON.toJSONString(geoEdits, SerializerFeature.WriteMapNullValue);
        params.add("edits", editsStr);
        log.info(editsStr);
        //设置请求头
        HttpHeaders headers = new HttpHeaders();
        // applyEdits receives f and edits as form fields, so the edits JSON travels as one
        // form-encoded string.
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);

        HttpEntity<MultiValueMap<String, String>> request = new HttpEntity<>(params, headers);

        // The lambda yields true whenever postForEntity returns. The response body is logged and
        // checked for rejected features after the retryer completes.
        Retryer<Boolean> retryer = RetryerUtil.getRetryer(false, 10, TimeUnit.MILLISECONDS, 3);
        // The lambda can only write to an effectively final holder, so the reply body is passed
        // out through this reference; it holds the body of the call that returned.
        AtomicReference<List> bodyRef = new AtomicReference<>();
        try {
            retryer.call(() -> {
                ResponseEntity<List> response = restTemplate.postForEntity(fullUrl, request, List.class);
                log.info(response.toString());
                bodyRef.set(response.getBody());
                return true;

            });
            // The call can complete with a reply that still rejects items, e.g.
            // [{"id":1,"addResults":[{"success":false}]}], so the body is scanned before reporting
            // success.
            if (hasEditFailure(bodyRef.get())) {
                log.error("geoHelper edit rejected" + bodyRef.get());
                throw new UnifiedException("geoHelper edit error");
            }
            return true;
        } catch (ExecutionException | RetryException e) {
            log.error("geoHelper edit error" + e.getMessage());
            throw new UnifiedException("geoHelper edit error");

        }
    }

    /**
     * geoEdits 单个新增多点
     * 0为图层
     */
    public boolean addMulPoint(MulPointSpatial spatial, Map<String, Object> attributes) {

        // Each add and update method sends exactly one GeoEdits holding exactly one feature.
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(0L);//多点
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<MulPointSpatial> feature = new GeoFeature<>();


        spatial.setSpatialReference(spatial.getSpatialReference());
        feature.setGeometry(spatial);

        // These values are written into the caller's map, overwriting any values it already held
        // under these keys; the two timestamps are separate Date objects.
        attributes.put("IS_DELETED",0);
        attributes.put("CREATE_TIME",new Date());
        attributes.put("UPDATE_TIME", new Date());
        feature.setAttributes(attributes);
        features[0] = feature;

        geoEdit.setAdds(features);

        return edit(geoEdits);

    }
    /**
     * Adds one point to the single-point layer; the geometry's spatial reference is replaced with
     * wkid 4326 on the caller's object.
     */
    public boolean addSinPoint(SinPointSpatial spatial, Map<String, Object> attributes) {
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(1L);//单点
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
        SpatialReference spatialReference=new SpatialReference();
        // Whatever spatial reference the caller set is discarded; coordinates are sent as WGS 84
        // longitude and latitude.
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;

        geoEdit.setAdds(features);

        return edit(geoEdits);

    }
    /**
     * Same as addSinPoint except the feature goes in updates, so the attributes must identify the
     * existing feature to change.
     */
    public boolean updateSinPoint(SinPointSpatial spatial, Map<String, Object> attributes) {
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(1L);//单点
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
        SpatialReference spatialReference=new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;

        geoEdit.setUpdates(features);

        return edit(geoEdits);

    }
    /**
     * Keeps the caller's spatial reference and only refreshes UPDATE_TIME, unlike addMulPoint,
     * which also stamps IS_DELETED and CREATE_TIME.
     */
    public boolean updateMulPoint(MulPointSpatial spatial, Map<String, Object> attributes) {
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(0L);//多点
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<MulPointSpatial> feature = new GeoFeature<>();


        spatial.setSpatialReference(spatial.getSpatialReference());
        feature.setGeometry(spatial);

        attributes.put("UPDATE_TIME", new Date());
        feature.setAttributes(attributes);
        features[0] = feature;

        geoEdit.setUpdates(features);

        return edit(geoEdits);

    }
    /**
     * Adds one line feature to layer 2, forcing wkid 4326 on the caller's geometry.
     */
    public boolean addPolyline(PolylineSpatial spatial, Map<String, Object> attributes) {
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(2L);//线
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolylineSpatial> feature = new GeoFeature<>();
        SpatialReference spatialReference=new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;

        geoEdit.setAdds(features);

        return edit(geoEdits);

    }

    /**
     * Updates one line feature on layer 2; unlike updateGeoLine, OBJECTID is not set here and must
     * already be in the attributes.
     */
    public boolean updatePolyline(PolylineSpatial spatial, Map<String, Object> attributes) {
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(2L);//线
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolylineSpatial> feature = new GeoFeature<>();
        SpatialReference spatialReference=new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;

        geoEdit.setUpdates(features);

        return edit(geoEdits);

    }

    /**
     * Adds one polygon to layer 3, forcing wkid 4326 on the caller's geometry.
     */
    public boolean addPolygon(PolygonSpatial spatial, Map<String, Object> attributes) {
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(3L);//面
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolygonSpatial> feature = new GeoFeature<>();
        SpatialReference spatialReference=new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;

        geoEdit.setAdds(features);

        return edit(geoEdits);

    }
    /**
     * Updates one polygon on layer 3; OBJECTID must come from the caller's attributes.
     */
    public boolean updatePolygon(PolygonSpatial spatial, Map<String, Object> attributes) {
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(3L);//面
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolygonSpatial> feature = new GeoFeature<>();
        SpatialReference spatialReference=new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;

        geoEdit.setUpdates(features);

        return edit(geoEdits);

    }
    /**
     * Like updatePolygon, but the caller picks the target layer through index instead of the fixed
     * layer 3.
     */
    public boolean updatePolygon(PolygonSpatial spatial, Map<String, Object> attributes,Long index) {
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(index);
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolygonSpatial> feature = new GeoFeature<>();
        SpatialReference spatialReference=new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;

        geoEdit.setUpdates(features);

        return edit(geoEdits);

    }
    /**
     * A null geoModel sends nothing and raises no error; otherwise any failure from edit still
     * surfaces as a UnifiedException even though its result is discarded.
     */
    public void updateGeoInfo(GeoModel<GeoSinPoint> geoModel,Map<String, Object> attributes,Long index){
        if(geoModel!=null){
            SinPointSpatial spatial=new SinPointSpatial();
            // With no geometry, the feature is sent with an empty SinPointSpatial and only the
            // attributes change.
            if(geoModel.getGeometry()!=null){
                spatial.setY(geoModel.getGeometry().getY());
                spatial.setX(geoModel.getGeometry().getX());
                SpatialReference spatialReference=new SpatialReference();
                // Unlike updateSinPoint, the wkid comes from the stored model rather than being
                // forced to 4326.
                spatialReference.setWkid(geoModel.getGeometry().getWkid());
                spatial.setSpatialReference(spatialReference);
            }

            // The object id is written into the caller's map so the service can find the feature
            // being updated.
            attributes.put("OBJECTID",geoModel.getObjectId());

            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits geoEdit = new GeoEdits();
            geoEdit.setId(index);//单点
            geoEdits[0] = geoEdit;

            GeoFeature[] features = new GeoFeature[1];
            GeoFeature<SinPointSpatial> feature = new GeoFeature<>();

            spatial.setSpatialReference(spatial.getSpatialReference());
            feature.setGeometry(spatial);
            feature.setAttributes(attributes);
            features[0] = feature;

            geoEdit.setUpdates(features);

            edit(geoEdits);
        }

    }
    /**
     * Unlike updateGeoInfo, geo is not checked for null and is dereferenced right away.
     */
    public void updateGeoLine(GeoModel<GeoLine> geo, Map<String, Object> attributes, Long index){
        PolylineSpatial spatial = new PolylineSpatial();
        if (geo.getGeometry() != null) {
            if (geo.getGeometry().getPaths()!=null){
                spatial.setPaths(geo.getGeometry().getPaths());
            }else {
                // An empty array keeps "paths" as [] in the payload; left null, WriteMapNullValue
                // would send null.
                spatial.setPaths(new double[0][0][0]);
            }
            SpatialReference spatialReference=new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            spatial.setSpatialReference(spatialReference);
        }
        // OBJECTID goes into the caller's map and selects the line to update on the layer given by
        // index.
        attributes.put("OBJECTID",geo.getObjectId());
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(index);//线
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolylineSpatial> feature = new GeoFeature<>();

        spatial.setSpatialReference(spatial.getSpatialReference());
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;

        geoEdit.setUpdates(features);

        edit(geoEdits);
    }

    /**
     * 用于删除图形数据
     *
     * @param layerId 图层id
     */
    public boolean delete(Long layerId, Map<String, String> queryParams) {
        // Deletion targets a single layer, unlike edit, which posts to the service root.
        String fullUrl = url + layerId + "/deleteFeatures";
        //拼接参数
        MultiValueMap<String, String> params = new LinkedMultiValueMap<>();
        params.add("f", "pjson");
        // Caller entries are copied into the form body; a null or empty map sends only f. A
        // caller-supplied "f" is appended as a second value rather than replacing "pjson".
        if (!CollectionUtils.isEmpty(queryParams)) {
            queryParams.keySet().forEach(key -> {
                params.add(key, queryParams.get(key));
            });
        }
        //设置请求头
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);

        HttpEntity<MultiValueMap<String, String>> request = new HttpEntity<>(params, headers);

        // The status code and the reply body are checked, and the body is logged as an untyped Object.
        ResponseEntity<Object> response = restTemplate.postForEntity(fullUrl, request, Object.class);
        // A non-200 status fails before the body is logged or inspected.
        if (response.getStatusCodeValue() != 200) {
            throw new UnifiedException("删除数据失败");
        }
        log.info(response.toString());
        // A 200 reply can still report failure, e.g.
        // {"deleteResults":[{"objectId":7,"success":false}]}.
        if (hasEditFailure(response.getBody())) {
            throw new UnifiedException("删除数据失败");
        }
        return true;
    }

    /**
     * Form-style UTF-8 encoding: "a b=c" becomes "a+b%3Dc", so '=', '&' and spaces in values
     * cannot break the query string.
     */
    private static String encodeQueryValue(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /**
     * Walks the parsed JSON tree: a map fails if "success" is Boolean.FALSE or "error" is present,
     * then each value is checked in turn. Any other type, including null, passes. Tracing
     * [{"addResults":[{"success":false}]}]: list → map (no success, no error) → list → map with
     * success false → true.
     */
    private static boolean hasEditFailure(Object body) {
        if (body instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) body;
            if (Boolean.FALSE.equals(map.get("success")) || map.get("error") != null) {
                return true;
            }
            // The recursion reaches results nested at any depth under the top-level reply.
            return map.values().stream().anyMatch(GeoHelper::hasEditFailure);
        }
        if (body instanceof List) {
            return ((List<?>) body).stream().anyMatch(GeoHelper::hasEditFailure);
        }
        return false;
    }

}
