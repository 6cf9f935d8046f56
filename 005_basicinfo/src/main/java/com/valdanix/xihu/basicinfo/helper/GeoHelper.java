/*
 * Wraps the ArcGIS feature service set by arcgis.url, using RestTemplate and a token from
 * ArcgisTokenHelper. The four query methods build a GET URL from the base url, a layer id, the
 * caller's parameters and the token, and map the JSON reply onto a typed result. The add and
 * update methods each wrap one geometry and its attributes in a single GeoEdits entry and pass it
 * to edit, which posts the array to applyEdits as a form field under a retryer. delete posts to a
 * layer's deleteFeatures. Both write paths walk the reply with hasEditFailure and throw
 * UnifiedException when the service reports a rejected feature or an error.
 */
package com.valdanix.xihu.basicinfo.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.github.rholder.retry.RetryException;
import com.github.rholder.retry.Retryer;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.RetryerUtil;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoLineLayerQueryResult;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoMulPointLayerQueryResult;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoPolygonLayerQueryResult;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoSinPointLayerQueryResult;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.MulPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolygonSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolylineSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;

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

@Component
public class GeoHelper {

    private static final Logger log = LoggerFactory.getLogger(GeoHelper.class);

    /**
     * Base service address. Layer ids and "applyEdits" are appended to it with no separator, so it
     * must end with "/": a base ending in "/" plus layer "5" gives ".../5/query".
     */
    @Value("${arcgis.url}")
    private String url;

    @Resource
    private RestTemplate restTemplate;

    @Resource
    private ArcgisTokenHelper arcgisTokenHelper;

    /**
     * get token
     *
     * @return
     */
    private String getTokenUrl(){
        // Asks ArcgisTokenHelper for a token on every call and returns it as a bare "token=..."
        // pair. Callers place it after either "?" or a trailing "&", so it carries no leading
        // separator of its own.
        return "token=" + arcgisTokenHelper.getToken().getToken();
    }

    /**
     * Applies UTF-8 form encoding to one query value, so "1=1" becomes "1%3D1" and a space becomes
     * "+". A null value stays null, and the StringBuilder then writes it as the text "null".
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /**
     * 面查询
     *
     * @param layerId 图层id
     * @param queryParams 条件参数
     * @return
     */
    public GeoPolygonLayerQueryResult queryPolygon(String layerId, Map<String, String> queryParams){
        // url
        StringBuilder fullUrl = new StringBuilder(url + layerId + "/query");
        String queryUrl = fullUrl.toString();
        // queryParams must be non-null and mutable, because "f"="pjson" is written into the
        // caller's own map. It stays there after the call and replaces any "f" the caller had set.
        queryParams.put("f", "pjson");
        // Because "f" has just been added, the map is not empty at this point, so the query string
        // always starts with "?".
        if(!CollectionUtils.isEmpty(queryParams)) {
            fullUrl.append("?");
            // Each pair ends with '&' so the token can follow directly. Example: base
            // "5/query?f=pjson&where=1%3D1&token=abc".
            queryParams.forEach((k, v) -> fullUrl.append(k).append("=").append(encodeParam(v)).append("&"));
        }
        // The token goes after the last "&", so the finished URL ends with "token=..." and not
        // with a dangling separator.
        queryUrl = fullUrl + getTokenUrl();
        // URI.create does no further encoding and rejects illegal characters. That is why values
        // go through encodeParam first, while keys are appended raw and must already be URL-safe.
        ResponseEntity<GeoPolygonLayerQueryResult> result = restTemplate.getForEntity(URI.create(queryUrl), GeoPolygonLayerQueryResult.class);
        // Any status other than 200 that gets this far, 204 for example, becomes UnifiedException.
        // The body itself is not checked for a service-level error.
        if(result.getStatusCodeValue() != 200){
            throw new UnifiedException("查询arcgis数据失败");
        }
        // 日志
        log.info(result.toString());
        // 返回
        return result.getBody();
    }

    /**
     * 线查询
     *
     * @param layerId 图层id
     * @param queryParams 条件参数
     * @return
     */
    public GeoLineLayerQueryResult queryPolyline(String layerId, Map<String, String> queryParams){
        // url
        StringBuilder fullUrl = new StringBuilder(url + layerId + "/query");
        String queryUrl = fullUrl.toString();
        // As with the polygon query, this mutates the caller's map. "returnGeometry" is also forced to
        // "true" here.
        queryParams.put("f", "pjson");
        queryParams.put("returnGeometry", "true");
        if(!CollectionUtils.isEmpty(queryParams)) {
            fullUrl.append("?");
            queryParams.forEach((k, v) -> fullUrl.append(k).append("=").append(encodeParam(v)).append("&"));
        }
        queryUrl = fullUrl + getTokenUrl();
        // Uses the same URL scheme as queryPolygon, with the reply mapped onto
        // GeoLineLayerQueryResult.
        ResponseEntity<GeoLineLayerQueryResult> result = restTemplate.getForEntity(URI.create(queryUrl), GeoLineLayerQueryResult.class);
        if(result.getStatusCodeValue() != 200){
            throw new UnifiedException("查询arcgis数据失败");
        }
        // 日志
        log.info(result.toString());
        // 返回
        return result.getBody();
    }

    /**
     * 单点查询
     *
     * @param layerId 图层id
     * @param queryParams 条件参数
     * @return
     */
    public GeoSinPointLayerQueryResult querySinPoint(String layerId, Map<String, String> queryParams){
        // url
        StringBuilder fullUrl = new StringBuilder(url + layerId + "/query");
        String queryUrl = fullUrl.toString();
        // This mutates the caller's map and forces "f" and "returnGeometry" into it.
        queryParams.put("f", "pjson");
        queryParams.put("returnGeometry","true");
        if(!CollectionUtils.isEmpty(queryParams)) {
            fullUrl.append("?");
            queryParams.forEach((k, v) -> fullUrl.append(k).append("=").append(encodeParam(v)).append("&"));
        }
        queryUrl = fullUrl + getTokenUrl();
        // Same flow as queryPolyline, with the reply mapped onto GeoSinPointLayerQueryResult.
        ResponseEntity<GeoSinPointLayerQueryResult> result = restTemplate.getForEntity(URI.create(queryUrl), GeoSinPointLayerQueryResult.class);
        if(result.getStatusCodeValue() != 200){
            throw new UnifiedException("查询arcgis数据失败");
        }
        // 日志
        log.info(result.toString());
        // 返回
        return result.getBody();
    }

    /**
     * 多点查询
     *
     * @param layerId 图层id
     * @param queryParams 条件参数
     * @return
     */
    public GeoMulPointLayerQueryResult queryMultiPoint(String layerId, Map<String, String> queryParams){
        // url
        StringBuilder fullUrl = new StringBuilder(url + layerId + "/query");
        String queryUrl = fullUrl.toString();
        // This mutates the caller's map and forces "f" and "returnGeometry" into it.
        queryParams.put("f", "pjson");
        queryParams.put("returnGeometry","true");
        if(!CollectionUtils.isEmpty(queryParams)) {
            fullUrl.append("?");
            queryParams.forEach((k, v) -> fullUrl.append(k).append("=").append(encodeParam(v)).append("&"));
        }
        queryUrl = fullUrl + getTokenUrl();
        // Same flow as queryPolyline, with the reply mapped onto GeoMulPointLayerQueryResult.
        ResponseEntity<GeoMulPointLayerQueryResult> result = restTemplate.getForEntity(URI.create(queryUrl), GeoMulPointLayerQueryResult.class);
        if(result.getStatusCodeValue() != 200){
            throw new UnifiedException("查询arcgis数据失败");
        }
        // 日志
        log.info(result.toString());
        // 返回
        return result.getBody();
    }

    /**
     * 编辑
     *
     * @param edits GeoEdits
     * @return
     */
    public boolean edit(GeoEdits[] edits){
        // Only the token goes in the URL. The edits travel in the form body built below, together
        // with "f".
        String fullUrl = url + "applyEdits?" + getTokenUrl();
        MultiValueMap<String, String> params = new LinkedMultiValueMap<>();
        params.add("f","pjson");
        // WriteMapNullValue keeps null fields and null map entries in the JSON, so an attribute
        // set to null is sent as an explicit null instead of being dropped.
        String editsStr = JSON.toJSONString(edits, SerializerFeature.WriteMapNullValue);
        params.add("edits",editsStr);
        log.info(editsStr);
        HttpHeaders headers = new HttpHeaders();
        // The form-urlencoded content type makes RestTemplate write "f" and "edits" as encoded
        // form fields, not as a JSON body.
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        HttpEntity<MultiValueMap<String, String>> request =
                new HttpEntity<>(params, headers);
        // 重试机制
        Retryer<Boolean> retryer = RetryerUtil.getRetryer(false, 10, TimeUnit.MILLISECONDS, 3);
        // The retry lambda can only return a Boolean, so the reply body is handed out through this
        // reference and checked after the retryer returns.
        AtomicReference<List> bodyRef = new AtomicReference<>();
        try {
            // Whatever the retryer finally gives up on arrives as ExecutionException or
            // RetryException. Both are logged and rethrown as UnifiedException, so callers never
            // see those two types.
            retryer.call(() -> {
                // The response body is logged and, after the retryer completes, checked for
                // rejected features.
                ResponseEntity<List> gr = restTemplate.postForEntity(fullUrl, request, List.class);
                log.info(gr.toString());
                // Each attempt overwrites the reference, so the body checked afterwards comes from
                // the last attempt that returned.
                bodyRef.set(gr.getBody());
                return true;
            });
        } catch (ExecutionException | RetryException e) {
            log.error("geoHelper edit error" + e.getMessage());
            throw new UnifiedException("geoHelper edit error");
        }
        // A successful HTTP reply can still report failures per feature, for example
        // [{"id":3,"addResults":[{"success":false}]}]. hasEditFailure finds these, and they are
        // raised as an exception, not returned as false.
        if (hasEditFailure(bodyRef.get())) {
            log.error("geoHelper edit rejected" + bodyRef.get());
            throw new UnifiedException("geoHelper edit error");
        }
        // This line is reached only when no failure was found, so edit never returns false.
        // Callers that ignore the result still see failures as exceptions.
        return true;
    }

    /**
     * 创建多点
     * @param spatial
     * @param attributes
     * @return
     */
    public boolean addMulPoint(MulPointSpatial spatial, Map<String, Object> attributes){
        // GeoEdits
        GeoEdits [] geoEdits = new GeoEdits[1];
        // Multipoint adds and updates use edit id 0.
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(0L);
        geoEdits[0] = geoEdit;
        // GeoFeature
        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<MulPointSpatial> feature = new GeoFeature<>();
        spatial.setSpatialReference(spatial.getSpatialReference());
        feature.setGeometry(spatial);
        // These three entries are written into the caller's attributes map, so the map must be
        // mutable and keeps them after the call. CREATE_TIME and UPDATE_TIME are two separate Date
        // objects taken moments apart.
        attributes.put("IS_DELETED", 0);
        attributes.put("CREATE_TIME", new Date());
        attributes.put("UPDATE_TIME", new Date());
        feature.setAttributes(attributes);
        features[0] = feature;
        // 赋值
        geoEdit.setAdds(features);
        // 调用
        return edit(geoEdits);
    }

    /**
     * 创建单点
     * @param spatial
     * @param attributes
     * @return
     */
    public boolean addSinPoint(SinPointSpatial spatial, Map<String, Object> attributes){
        // GeoEdits
        GeoEdits [] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        // Single-point adds and updates use edit id 1.
        geoEdit.setId(1L);
        geoEdits[0] = geoEdit;
        // GeoFeature
        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
        // Whatever reference the caller set is replaced with wkid 4326, and the caller's spatial
        // object is changed in place.
        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        // Unlike addMulPoint, this method adds no IS_DELETED or timestamp entries; the attributes
        // go out exactly as given.
        feature.setAttributes(attributes);
        features[0] = feature;
        // 赋值
        geoEdit.setAdds(features);
        // 调用
        return edit(geoEdits);
    }

    /**
     * 修改单点
     *
     * @param spatial
     * @param attributes
     * @return
     */
    public boolean updateSinPoint(SinPointSpatial spatial, Map<String, Object> attributes){
        // GeoEdits
        GeoEdits [] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        // Same id and forced wkid 4326 as addSinPoint; the only difference is that the feature
        // goes in the updates array instead of adds.
        geoEdit.setId(1L);
        geoEdits[0] = geoEdit;
        // GeoFeature
        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;
        // 赋值
        geoEdit.setUpdates(features);
        // 调用
        return edit(geoEdits);
    }

    /**
     * 修改多点
     *
     * @param spatial
     * @param attributes
     * @return
     */
    public boolean updateMulPoint(MulPointSpatial spatial, Map<String, Object> attributes){
        // GeoEdits
        GeoEdits [] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(0L);
        geoEdits[0] = geoEdit;
        // GeoFeature
        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<MulPointSpatial> feature = new GeoFeature<>();
        spatial.setSpatialReference(spatial.getSpatialReference());
        feature.setGeometry(spatial);
        // Only UPDATE_TIME is refreshed, in the caller's map. The spatial reference stays as the
        // caller set it, as in addMulPoint, instead of being forced to 4326.
        attributes.put("UPDATE_TIME", new Date());
        feature.setAttributes(attributes);
        features[0] = feature;
        // 赋值
        geoEdit.setUpdates(features);
        // 调用
        return edit(geoEdits);
    }

    /**
     * 添加线
     * @param spatial
     * @param attributes
     * @return
     */
    public boolean addPolyline(PolylineSpatial spatial, Map<String, Object> attributes){
        // GeoEdits
        GeoEdits [] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        // Polyline edits use id 2 and polygon edits use id 3. Both overwrite the caller's geometry
        // reference with wkid 4326.
        geoEdit.setId(2L);
        geoEdits[0] = geoEdit;
        // GeoFeature
        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolylineSpatial> feature = new GeoFeature<>();
        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;
        // 赋值
        geoEdit.setAdds(features);
        // 调用
        return edit(geoEdits);
    }

    /**
     * 修改线
     * @param spatial
     * @param attributes
     * @return
     */
    public boolean updatePolyline(PolylineSpatial spatial, Map<String, Object> attributes){
        // GeoEdits
        GeoEdits [] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        // Same as addPolyline, except the feature goes into updates.
        geoEdit.setId(2L);
        geoEdits[0] = geoEdit;
        // GeoFeature
        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolylineSpatial> feature = new GeoFeature<>();
        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;
        // 赋值
        geoEdit.setUpdates(features);
        // 调用
        return edit(geoEdits);
    }

    /**
     * 添加面
     * @param spatial
     * @param attributes
     * @return
     */
    public boolean addPolygon(PolygonSpatial spatial, Map<String, Object> attributes){
        // GeoEdits
        GeoEdits [] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(3L);
        geoEdits[0] = geoEdit;
        // GeoFeature
        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolygonSpatial> feature = new GeoFeature<>();
        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;
        // 赋值
        geoEdit.setAdds(features);
        // 调用
        return edit(geoEdits);
    }

    /**
     * 修改面
     * @param spatial
     * @param attributes
     * @return
     */
    public boolean updatePolygon(PolygonSpatial spatial, Map<String, Object> attributes){
        // GeoEdits
        GeoEdits [] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        // Same as addPolygon, except the feature goes into updates.
        geoEdit.setId(3L);
        geoEdits[0] = geoEdit;
        // GeoFeature
        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolygonSpatial> feature = new GeoFeature<>();
        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;
        // 赋值
        geoEdit.setUpdates(features);
        // 调用
        return edit(geoEdits);
    }

    /**
     * 修改面
     * @param spatial
     * @param attributes
     * @return
     */
    public boolean updatePolygon(PolygonSpatial spatial, Map<String, Object> attributes, Long index){
        // GeoEdits
        GeoEdits [] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        // Same as the three-argument updatePolygon, except the edit id comes from index instead of
        // the fixed 3.
        geoEdit.setId(index);
        geoEdits[0] = geoEdit;
        // GeoFeature
        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolygonSpatial> feature = new GeoFeature<>();
        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        spatial.setSpatialReference(spatialReference);
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;
        // 赋值
        geoEdit.setUpdates(features);
        // 调用
        return edit(geoEdits);
    }

    /**
     * 修改点图层空间数据和属性数据
     *
     * @param geoModel
     * @param attributes
     * @param index
     */
    public void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> attributes, Long index){
        // A null geoModel turns the whole method into a no-op with nothing sent. Otherwise a
        // failed edit surfaces only as the UnifiedException thrown by edit, because this method
        // returns nothing.
        if(geoModel != null){
            SinPointSpatial spatial = new SinPointSpatial();
            // With no geometry, the update is sent with an empty SinPointSpatial that has no
            // coordinates and no reference. When geometry is present, the wkid comes from the
            // model, not the fixed 4326 the other writers use.
            if(geoModel.getGeometry() != null){
                spatial.setY(geoModel.getGeometry().getY());
                spatial.setX(geoModel.getGeometry().getX());
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geoModel.getGeometry().getWkid());
                spatial.setSpatialReference(spatialReference);
            }
            // OBJECTID from the model is written into the caller's attributes, so the update
            // carries the identifier of the feature it changes.
            attributes.put("OBJECTID", geoModel.getObjectId());
            // GeoEdits
            GeoEdits [] geoEdits = new GeoEdits[1];
            GeoEdits geoEdit = new GeoEdits();
            // index must be non-null, because it is unboxed here.
            geoEdit.setId(index.longValue());
            geoEdits[0] = geoEdit;
            // GeoFeature
            GeoFeature[] features = new GeoFeature[1];
            GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
            spatial.setSpatialReference(spatial.getSpatialReference());
            feature.setGeometry(spatial);
            feature.setAttributes(attributes);
            features[0] = feature;
            // 赋值
            geoEdit.setUpdates(features);
            // 调用修改gis
            edit(geoEdits);
        }
    }

    /**
     * 修改线空间属性及属性数据
     *
     * @param geo
     * @param attributes
     * @param index
     */
    public void updateGeoLine(GeoModel<GeoLine> geo, Map<String, Object> attributes, Long index){
        // Unlike updateGeoInfo, geo is not null-checked, and both geo and index must be non-null.
        PolylineSpatial spatial = new PolylineSpatial();
        // Geometry without paths is sent as an empty paths array, not null. A missing geometry
        // leaves the polyline with neither paths nor a spatial reference.
        if(geo.getGeometry() != null){
            if(geo.getGeometry().getPaths() != null){
                spatial.setPaths(geo.getGeometry().getPaths());
            }else{
                spatial.setPaths(new double[0][0][0]);
            }
            SpatialReference spatialReference = new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            spatial.setSpatialReference(spatialReference);
        }
        // As in updateGeoInfo, OBJECTID is written into the caller's map before the update is
        // built.
        attributes.put("OBJECTID", geo.getObjectId());
        // GeoEdits
        GeoEdits [] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(index.longValue());
        geoEdits[0] = geoEdit;
        // GeoFeature
        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolylineSpatial> feature = new GeoFeature<>();
        spatial.setSpatialReference(spatial.getSpatialReference());
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;
        // 赋值
        geoEdit.setUpdates(features);
        // 调用修改gis
        edit(geoEdits);
    }

    /**
     * 删除
     *
     * @param layerId 图层id
     * @param queryParams 条件参数
     * @return
     */
    public boolean delete(Long layerId, Map<String, String> queryParams){
        // url
        String fullUrl = url + layerId + "/deleteFeatures?" + getTokenUrl();
        // Unlike the queries, the criteria travel in the POST form body, not the URL. A caller
        // entry named "f" is added as a second value next to "pjson" instead of replacing it.
        MultiValueMap<String, String> params = new LinkedMultiValueMap<>();
        params.add("f","pjson");
        // A null or empty queryParams sends a form that contains only "f".
        if(!CollectionUtils.isEmpty(queryParams)){
            queryParams.keySet().forEach(t -> params.add(t, queryParams.get(t)));
        }
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        HttpEntity<MultiValueMap<String, String>> request =
                new HttpEntity<>(params, headers);
        // Reading the reply as Object leaves it as generic maps and lists, which hasEditFailure
        // can walk.
        ResponseEntity<Object> gr = restTemplate.postForEntity( fullUrl, request , Object.class );
        // Any status other than 200, or a reply that reports a failure, throws.
        if(gr.getStatusCodeValue() != 200){
            throw new UnifiedException("删除数据失败");
        }
        log.info(gr.toString());
        if (hasEditFailure(gr.getBody())) {
            throw new UnifiedException("删除数据失败");
        }
        return true;
    }

    /**
     * Recursively walks a parsed JSON reply and reports a failure when any map at any depth has
     * "success" equal to Boolean.FALSE or a non-null "error" entry. For example,
     * {"deleteResults":[{"objectId":7,"success":true}]} gives false and {"error":{"code":400}}
     * gives true. A null body or any scalar gives false, and a string "false" is not treated as a
     * failure.
     */
    private static boolean hasEditFailure(Object body) {
        if (body instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) body;
            if (Boolean.FALSE.equals(map.get("success")) || map.get("error") != null) {
                return true;
            }
            return map.values().stream().anyMatch(GeoHelper::hasEditFailure);
        }
        if (body instanceof List) {
            return ((List<?>) body).stream().anyMatch(GeoHelper::hasEditFailure);
        }
        return false;
    }

}
