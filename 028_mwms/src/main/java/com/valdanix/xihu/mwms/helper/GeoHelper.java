/*
 * Sends feature queries and edits to an ArcGIS REST service whose base URL comes from
 * configuration, through the shared RestTemplate. The three query methods build a GET URL of the
 * form base + layerId + "/query" with URL-encoded values, force JSON output with geometry, and
 * deserialise into a result type per geometry kind. Each add and update method wraps one geometry
 * plus its attribute map into a single GeoFeature inside a single GeoEdits entry with a fixed id.
 * It then hands that entry to edit, which posts the batch to applyEdits and throws on any non-200
 * status or any result reporting success false.
 */
package com.valdanix.xihu.mwms.helper;

import com.alibaba.fastjson.JSON;
import com.valdanix.xihu.mwms.UnifiedException;
import com.valdanix.xihu.mwms.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.mwms.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.mwms.rpc.dto.geo.GeoLineLayerQueryResult;
import com.valdanix.xihu.mwms.rpc.dto.geo.GeoMulPointLayerQueryResult;
import com.valdanix.xihu.mwms.rpc.dto.geo.GeoSinPointLayerQueryResult;
import com.valdanix.xihu.mwms.rpc.dto.geo.MulPointSpatial;
import com.valdanix.xihu.mwms.rpc.dto.geo.PolygonSpatial;
import com.valdanix.xihu.mwms.rpc.dto.geo.PolylineSpatial;
import com.valdanix.xihu.mwms.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.mwms.rpc.dto.geo.SpatialReference;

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
 * @ClassName GeoHelper
 * @Desription arcgis rpc请求
 */
@Component
public class GeoHelper {
    private static final Logger log = LoggerFactory.getLogger(GeoHelper.class);
    /**
     * This is the base service URL. Layer ids and "applyEdits" are appended with no separator in
     * between, so the configured value must end with a slash.
     */
    @Value("${arcgis.url}")
    private String url;

    @Resource
    private RestTemplate restTemplate;

    /**
     * Queries a polyline layer. The caller's map must be mutable, because f=pjson and
     * returnGeometry=true are written into it. Values are URL-encoded.
     */
    public GeoLineLayerQueryResult queryPolyline(String layerId, Map<String, String> params) {
        StringBuilder fullUrl = new StringBuilder(url + layerId + "/query");
        // queryUrl is used as-is only when the map is empty, which cannot happen once the two puts
        // below succeed.
        String queryUrl = fullUrl.toString();
        params.put("f", "pjson");
        params.put("returnGeometry", "true");
        if (!CollectionUtils.isEmpty(params)) {
            fullUrl.append("?");
            params.forEach((k, v) -> {
                // Keys are appended raw and only values are encoded. For example, where=ID = 5
                // becomes where=ID+%3D+5.
                fullUrl.append(k).append("=").append(encodeQueryValue(v)).append("&");
            });
            // Drops the trailing "&", so "f=pjson&returnGeometry=true&" becomes
            // "f=pjson&returnGeometry=true".
            queryUrl = fullUrl.substring(0, fullUrl.length() - 1);
        }

        // Passing a URI rather than a String stops RestTemplate from treating the URL as a
        // template and encoding it a second time, which would turn %3D into %253D.
        ResponseEntity<GeoLineLayerQueryResult> result = restTemplate.getForEntity(URI.create(queryUrl), GeoLineLayerQueryResult.class);
        // Any status other than exactly 200 is treated as a failed query.
        if (result.getStatusCodeValue() != 200) {
            throw new UnifiedException("查询arcgis数据失败");
        }
        log.info(result.toString());
        // The body is returned as deserialised and is null if the response had none.
        return result.getBody();
    }

    /**
     * Follows the same flow as queryPolyline, including writing f and returnGeometry into the
     * caller's map, but deserialises into a single-point result.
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
        ResponseEntity<GeoSinPointLayerQueryResult> result = restTemplate.getForEntity(URI.create(queryUrl), GeoSinPointLayerQueryResult.class);
        if (result.getStatusCodeValue() != 200) {
            throw new UnifiedException("查询arcgis数据失败");
        }
        log.info(result.toString());
        return result.getBody();
    }


    /**
     * Same query flow as queryPolyline, deserialised as a multipoint result.
     */
    public GeoMulPointLayerQueryResult queryMultiPoint(String layerId, Map<String, String> params) {
        StringBuilder fullUrl = new StringBuilder(url + layerId + "/query");
        String queryUrl = fullUrl.toString();
        // These writes overwrite any f or returnGeometry value the caller supplied.
        params.put("f", "pjson");
        params.put("returnGeometry", "true");
        if (!CollectionUtils.isEmpty(params)) {
            fullUrl.append("?");
            params.forEach((k, v) -> {
                fullUrl.append(k).append("=").append(encodeQueryValue(v)).append("&");
            });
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
     * Posts every entry in one applyEdits call. It either returns true or throws, and never
     * returns false.
     */
    public boolean edit(GeoEdits[] edits) {
        // applyEdits sits on the service URL itself, so each GeoEdits entry names its target layer
        // through its id.
        String fullUrl = url + "applyEdits";

        MultiValueMap<String, String> params = new LinkedMultiValueMap<>();
        params.add("f", "pjson");
        // The whole array goes as one JSON string form field, next to f=pjson.
        params.add("edits", JSON.toJSONString(edits));
        log.info(JSON.toJSONString(edits));
        HttpHeaders headers = new HttpHeaders();
        // Form encoding makes RestTemplate URL-encode the JSON string as a form value.
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);

        HttpEntity<MultiValueMap<String, String>> request = new HttpEntity(params, headers);
        // The response body is read as a raw List and its per-feature success flags are checked.
        ResponseEntity<List> response = restTemplate.postForEntity(fullUrl, request, List.class);

        // A non-200 status aborts before the body is inspected.
        if (response.getStatusCodeValue() != 200) {
            throw new UnifiedException("更新数据失败");
        }
        log.info(response.toString());
        // A 200 response can still carry per-feature failures, so the body is checked as well.
        if (hasFailedResult(response.getBody())) {
            throw new UnifiedException("更新数据失败");
        }
        return true;
    }

    /**
     * Encodes as application/x-www-form-urlencoded in UTF-8, so a space becomes "+" and "="
     * becomes %3D.
     */
    private static String encodeQueryValue(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /**
     * Walks a body shaped like [{id, addResults:[...], updateResults:[...]}, ...]. It scans every
     * list-valued entry of each layer map and returns true at the first result map whose success
     * is Boolean false. For [{"id":2,"updateResults":[{"objectId":9,"success":false}]}] it returns
     * true. A null body, non-map items and results without success all count as no failure.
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
     * Adds one multipoint feature under edits id 0. It writes IS_DELETED=0, CREATE_TIME and
     * UPDATE_TIME into the caller's map, so that map must be mutable.
     */
    public boolean addMulPoint(MulPointSpatial spatial, Map<String, Object> attributes) {
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(0L);
        geoEdits[0] = geoEdit;
        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<MulPointSpatial> feature = new GeoFeature<>();
        // Setting the reference to itself keeps whatever reference the caller gave, while the
        // other geometry methods replace it with wkid 4326.
        spatial.setSpatialReference(spatial.getSpatialReference());
        feature.setGeometry(spatial);
        attributes.put("IS_DELETED", 0);
        attributes.put("CREATE_TIME", new Date());
        attributes.put("UPDATE_TIME", new Date());
        feature.setAttributes(attributes);
        features[0] = feature;
        geoEdit.setAdds(features);
        return this.edit(geoEdits);
    }

    /**
     * Adds one single point under edits id 1 and sends the attributes unchanged, with no
     * timestamps added.
     */
    public boolean addSinPoint(SinPointSpatial spatial, Map<String, Object> attributes) {
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(1L);
        geoEdits[0] = geoEdit;
        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
        SpatialReference spatialReference = new SpatialReference();
        // The caller's spatial reference is replaced with WGS 84 (wkid 4326), so the coordinates
        // must already be longitude and latitude.
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;
        geoEdit.setAdds(features);
        return this.edit(geoEdits);
    }

    /**
     * Updates one single point under edits id 1. Which feature changes depends on the identifying
     * attribute the caller puts in the map.
     */
    public boolean updateSinPoint(SinPointSpatial spatial, Map<String, Object> attributes) {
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
        return this.edit(geoEdits);
    }

    /**
     * Updates one multipoint under edits id 0. It keeps the caller's spatial reference and
     * refreshes only UPDATE_TIME in the caller's map.
     */
    public boolean updateMulPoint(MulPointSpatial spatial, Map<String, Object> attributes) {
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(0L);
        geoEdits[0] = geoEdit;
        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<MulPointSpatial> feature = new GeoFeature<>();

        spatial.setSpatialReference(spatial.getSpatialReference());
        feature.setGeometry(spatial);
        attributes.put("UPDATE_TIME", new Date());
        feature.setAttributes(attributes);
        features[0] = feature;
        geoEdit.setUpdates(features);
        return this.edit(geoEdits);
    }

    /**
     * Adds one polyline under edits id 2 with wkid 4326 and sends the attributes unchanged.
     */
    public boolean addPolyline(PolylineSpatial spatial, Map<String, Object> attributes) {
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
        return this.edit(geoEdits);
    }

    /**
     * Update counterpart of addPolyline, using the same id 2 and the forced wkid 4326.
     */
    public boolean updatePolyline(PolylineSpatial spatial, Map<String, Object> attributes) {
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
        return this.edit(geoEdits);
    }

    /**
     * Adds one polygon under edits id 3 with wkid 4326 and sends the attributes unchanged.
     */
    public boolean addPolygon(PolygonSpatial spatial, Map<String, Object> attributes) {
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
        return this.edit(geoEdits);
    }

    /**
     * Update counterpart of addPolygon, using the same id 3 and the forced wkid 4326.
     */
    public boolean updatePolygon(PolygonSpatial spatial, Map<String, Object> attributes) {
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
        return this.edit(geoEdits);
    }
}
