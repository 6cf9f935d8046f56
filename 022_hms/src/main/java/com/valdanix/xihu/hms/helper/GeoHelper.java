/*
 * Talks to the feature server at the arcgis.url property through the injected RestTemplate. The
 * three query methods GET layerId/query and decode the JSON as line, single-point or multi-point
 * results. Each add and update method wraps one feature in a one-element GeoEdits array that edit
 * posts to applyEdits. Every remote call treats any status other than 200 as failure and throws
 * UnifiedException. The url value is used as a bare prefix, so it must end with the path separator
 * for layerId/query and applyEdits to join correctly.
 */
package com.valdanix.xihu.hms.helper;

import com.alibaba.fastjson.JSON;
import com.valdanix.xihu.hms.UnifiedException;
import com.valdanix.xihu.hms.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.hms.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.hms.rpc.dto.geo.GeoLineLayerQueryResult;
import com.valdanix.xihu.hms.rpc.dto.geo.GeoMulPointLayerQueryResult;
import com.valdanix.xihu.hms.rpc.dto.geo.GeoSinPointLayerQueryResult;
import com.valdanix.xihu.hms.rpc.dto.geo.MulPointSpatial;
import com.valdanix.xihu.hms.rpc.dto.geo.PolygonSpatial;
import com.valdanix.xihu.hms.rpc.dto.geo.PolylineSpatial;
import com.valdanix.xihu.hms.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.hms.rpc.dto.geo.SpatialReference;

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
 * A singleton Spring bean by default, holding no per-call state beyond the configured url and the
 * shared RestTemplate.
 */
@Component
public class GeoHelper {
    private static final Logger log = LoggerFactory.getLogger(GeoHelper.class);

    /**
     * Read once when the bean is created; changing the property needs a restart.
     */
    @Value("${arcgis.url}")
    private String url;

    @Resource
    private RestTemplate restTemplate;

    /**
     * The caller's map is changed in place and keeps the two added entries afterwards, so it must
     * be non-null and mutable; an immutable map throws UnsupportedOperationException.
     */
    public GeoLineLayerQueryResult queryPolyline(String layerId, Map<String, String> params) {

        // A StringBuilder lets the lambda below append to it, since a local String could not be
        // reassigned inside the lambda.
        StringBuilder fullUrl = new StringBuilder(url + layerId + "/query");
        // Fallback URL with no query string, used only if the map were empty.
        String queryUrl = fullUrl.toString();

        // put overwrites any f or returnGeometry the caller passed, so these two values are fixed
        // for every query.
        params.put("f", "pjson");
        params.put("returnGeometry", "true");
        // The two puts above leave the map non-empty, so this branch is always taken.
        if (!CollectionUtils.isEmpty(params)) {
            fullUrl.append("?");
            params.forEach((k, v) -> {
                // Only values are encoded; keys go in as given, and parameter order follows the
                // iteration order of the caller's map.
                fullUrl.append(k).append("=").append(encodeQueryValue(v)).append("&");
            });
            // Drops the trailing ampersand, so f=pjson&returnGeometry=true& becomes
            // f=pjson&returnGeometry=true.
            queryUrl = fullUrl.substring(0, fullUrl.length() - 1);
        }
        // A URI, rather than a String, keeps RestTemplate from treating the already-encoded text
        // as a template and encoding it again. For example, a/b becomes a%2Fb here, and a second
        // pass would turn it into a%252Fb.
        ResponseEntity<GeoLineLayerQueryResult> result = restTemplate.getForEntity(URI.create(queryUrl), GeoLineLayerQueryResult.class);
        // Any status other than 200, including other 2xx codes, is treated as a failure.
        if (result.getStatusCodeValue() != 200) {
            throw new UnifiedException("查询arcgis数据失败");
        }
        // ResponseEntity.toString includes the body, so whole query results are logged at info
        // level.
        log.info(result.toString());
        // The result is null when the server sends no body, so callers must check before reading
        // features.
        return result.getBody();
    }

    /**
     * Same parameter handling as queryPolyline, including the changes to the caller's map; only
     * the decoded type differs.
     */
    public GeoSinPointLayerQueryResult querySinPoint(String layerId, Map<String, String> params) {

        StringBuilder fullUrl = new StringBuilder(url + layerId + "/query");
        String queryUrl = fullUrl.toString();

        params.put("f", "pjson");
        params.put("returnGeometry", "true");
        if (!CollectionUtils.isEmpty(params)) {
            fullUrl.append("?");
            params.forEach((k, v) -> {
                fullUrl.append(k).append("=").append(encodeQueryValue(v)).append("&");
            });
            queryUrl = fullUrl.substring(0, fullUrl.length() - 1);
        }
        // Decoded as single-point results, so the response must match
        // GeoSinPointLayerQueryResult's fields.
        ResponseEntity<GeoSinPointLayerQueryResult> result = restTemplate.getForEntity(URI.create(queryUrl), GeoSinPointLayerQueryResult.class);
        if (result.getStatusCodeValue() != 200) {
            throw new UnifiedException("查询arcgis数据失败");
        }
        log.info(result.toString());
        return result.getBody();
    }

    /**
     * Same flow as queryPolyline, but the body is read as multipoint results.
     */
    public GeoMulPointLayerQueryResult queryMultiPoint(String layerId, Map<String, String> params) {

        StringBuilder fullUrl = new StringBuilder(url + layerId + "/query");
        String queryUrl = fullUrl.toString();

        params.put("f", "pjson");
        params.put("returnGeometry", "true");
        if (!CollectionUtils.isEmpty(params)) {
            fullUrl.append("?");
            params.forEach((k, v) -> {
                fullUrl.append(k).append("=").append(encodeQueryValue(v)).append("&");
            });
            queryUrl = fullUrl.substring(0, fullUrl.length() - 1);
        }
        // Decoded as GeoMulPointLayerQueryResult; the status check and logging match the other two
        // query methods.
        ResponseEntity<GeoMulPointLayerQueryResult> result = restTemplate.getForEntity(URI.create(queryUrl), GeoMulPointLayerQueryResult.class);
        if (result.getStatusCodeValue() != 200) {
            throw new UnifiedException("查询arcgis数据失败");
        }
        log.info(result.toString());
        return result.getBody();
    }

    /**
     * Sends the whole edits array as one form field, together with f=pjson, and then checks both
     * the HTTP status and each per-layer result.
     */
    public boolean edit(GeoEdits[] edits) {
        // The String URL passes through RestTemplate's template expansion, unlike the query
        // methods, which pass a prebuilt URI.
        String fullUrl = url + "applyEdits";

        MultiValueMap<String, String> params = new LinkedMultiValueMap<>();
        params.add("f", "pjson");
        // The array is serialized once for the request and again for the log line below.
        params.add("edits", JSON.toJSONString(edits));
        log.info(JSON.toJSONString(edits));
        HttpHeaders headers = new HttpHeaders();
        // The form content type makes the form converter write params as key=value pairs in the
        // body.
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        HttpEntity<MultiValueMap<String, String>> request =
                new HttpEntity<>(params, headers);

        // The body is decoded loosely as a List, so each per-layer result can be inspected as a
        // plain Map.
        ResponseEntity<List> response = restTemplate.postForEntity(fullUrl, request, List.class);

        if (response.getStatusCodeValue() != 200) {
            throw new UnifiedException("更新数据失败");
        }
        log.info(response.toString());
        // A null body skips the per-result checks, and the call still succeeds.
        if (response.getBody() != null) {
            for (Object layerResult : response.getBody()) {
                // Elements that are not maps are ignored; one failed result in any layer fails the
                // whole call.
                if (layerResult instanceof Map && hasFailedEdit((Map<?, ?>) layerResult)) {
                    throw new UnifiedException("更新数据失败");
                }
            }
        }
        // Reached only when every check passed, so the method either returns true or throws, and
        // never returns false.
        return true;
    }

    /**
     * Uses form-style encoding in UTF-8: a space becomes +, and a/b becomes a%2Fb. A null value
     * throws NullPointerException, so every query parameter value must be non-null.
     */
    private static String encodeQueryValue(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /**
     * A result counts as failed only when success is exactly Boolean.FALSE, so a missing or
     * non-boolean success field passes. Keys that are absent or not lists are skipped.
     */
    private static boolean hasFailedEdit(Map<?, ?> layerResult) {
        for (String key : new String[] {"addResults", "updateResults", "deleteResults"}) {
            Object results = layerResult.get(key);
            if (results instanceof List) {
                for (Object r : (List<?>) results) {
                    if (r instanceof Map && Boolean.FALSE.equals(((Map<?, ?>) r).get("success"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Adds one multipoint feature under edit id 0. It stamps IS_DELETED=0, CREATE_TIME and
     * UPDATE_TIME into the caller's map, which keeps these entries after the call, so the map must
     * be mutable.
     */
    public boolean addMulPoint(MulPointSpatial spatial, Map<String, Object> attributes) {
        // 编辑对象
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(0L);
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<MulPointSpatial> feature = new GeoFeature<>();
        // Sets the reference the spatial object already holds, so the caller's value is kept. The
        // single-point, polyline and polygon methods instead force wkid 4326.
        spatial.setSpatialReference(spatial.getSpatialReference());
        feature.setGeometry(spatial);

        attributes.put("IS_DELETED", 0);
        // Two separate Date objects are created, so CREATE_TIME and UPDATE_TIME can differ by a
        // millisecond.
        attributes.put("CREATE_TIME", new Date());
        attributes.put("UPDATE_TIME", new Date());
        feature.setAttributes(attributes);

        features[0] = feature;

        geoEdit.setAdds(features);

        return edit(geoEdits);
    }

    /**
     * Adds one single-point feature under edit id 1 and passes the caller's attributes unchanged,
     * with no timestamps or delete flag added.
     */
    public boolean addSinPoint(SinPointSpatial spatial, Map<String, Object> attributes) {
        // 编辑对象
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(1L);
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        // Replaces any reference the caller set with wkid 4326, which also changes the caller's
        // spatial object.
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);

        feature.setAttributes(attributes);

        features[0] = feature;
        geoEdit.setAdds(features);

        return edit(geoEdits);
    }

    /**
     * Shares edit id 1 and the wkid handling with addSinPoint, but places the feature under
     * updates instead of adds.
     */
    public boolean updateSinPoint(SinPointSpatial spatial, Map<String, Object> attributes) {
        // 编辑对象
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(1L);
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);

        feature.setAttributes(attributes);

        features[0] = feature;
        geoEdit.setUpdates(features);

        return edit(geoEdits);
    }

    /**
     * Update counterpart of addMulPoint under edit id 0; it stamps only UPDATE_TIME and leaves
     * CREATE_TIME and IS_DELETED as the caller gave them.
     */
    public boolean updateMulPoint(MulPointSpatial spatial, Map<String, Object> attributes) {
        // 编辑对象
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(0L);
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<MulPointSpatial> feature = new GeoFeature<>();
        // Keeps the caller's spatial reference, as addMulPoint does.
        spatial.setSpatialReference(spatial.getSpatialReference());
        feature.setGeometry(spatial);

        attributes.put("UPDATE_TIME", new Date());
        feature.setAttributes(attributes);

        features[0] = feature;
        geoEdit.setUpdates(features);

        return edit(geoEdits);
    }

    /**
     * Adds one polyline under edit id 2, forcing wkid 4326 and passing the attributes unchanged.
     */
    public boolean addPolyline(PolylineSpatial spatial, Map<String, Object> attributes) {
        // 编辑对象
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(2L);
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolylineSpatial> feature = new GeoFeature<>();

        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);

        feature.setGeometry(spatial);

        feature.setAttributes(attributes);

        features[0] = feature;

        geoEdit.setAdds(features);

        return edit(geoEdits);
    }

    /**
     * Update counterpart of addPolyline, with the same edit id 2 and forced wkid.
     */
    public boolean updatePolyline(PolylineSpatial spatial, Map<String, Object> attributes) {
        // 编辑对象
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(2L);
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolylineSpatial> feature = new GeoFeature<>();

        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);

        feature.setAttributes(attributes);

        features[0] = feature;

        geoEdit.setUpdates(features);

        return edit(geoEdits);
    }

    /**
     * Adds one polygon under edit id 3, forcing wkid 4326 on the caller's spatial object and
     * passing the attributes unchanged.
     */
    public boolean addPolygon(PolygonSpatial spatial, Map<String, Object> attributes) {
        // 编辑对象
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(3L);
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolygonSpatial> feature = new GeoFeature<>();

        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);

        feature.setAttributes(attributes);

        features[0] = feature;

        geoEdit.setAdds(features);

        return edit(geoEdits);
    }

    /**
     * Update counterpart of addPolygon, with the same edit id 3; like the other edit methods, it
     * throws UnifiedException when the server reports a failure.
     */
    public boolean updatePolygon(PolygonSpatial spatial, Map<String, Object> attributes) {
        // 编辑对象
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(3L);
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolygonSpatial> feature = new GeoFeature<>();

        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);

        feature.setAttributes(attributes);

        features[0] = feature;

        geoEdit.setUpdates(features);

        return edit(geoEdits);
    }


}
