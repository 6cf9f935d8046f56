/*
 * Sends a request object to the Artemis gateway as a JSON POST and parses the reply into
 * HikResponse with a data type chosen by the caller. The four doPost overloads only fill in null
 * query and header maps or turn a Class or TypeReference into a Type, and all of them end in
 * doPost2. Paths get the /artemis prefix before the SDK call.
 */
package com.valdanix.xihu.hikvideo.services;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.hikvision.artemis.sdk.ArtemisHttpUtil;
import com.valdanix.xihu.hikvideo.dto.request.HikRequest;
import com.valdanix.xihu.hikvideo.dto.response.HikResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class HikVideoService {

    private static final Logger logger = LoggerFactory.getLogger(HikVideoService.class);
    private static final String ARTEMIS_PATH = "/artemis";
    private static final String CONTENT_TYPE = "application/json";

    public <T> HikResponse<T> doPost(HikRequest request, Class<T> clazz) {
        return doPost(request, null, null, clazz);
    }

    public <T> HikResponse<T> doPost(HikRequest request, TypeReference<T> type) {
        return doPost(request, null, null, type);
    }

    public <T> HikResponse<T> doPost(HikRequest request, Map<String, String> querys, Map<String, String> headers, Class<T> clazz) {
        return doPost2(request, querys, headers, clazz);
    }

    public <T> HikResponse<T> doPost(HikRequest request, Map<String, String> querys, Map<String, String> headers, TypeReference<T> type) {
        return doPost2(request, querys, headers, type.getType());
    }

    public <T> HikResponse<T> doPost2(HikRequest request, Map<String, String> querys, Map<String, String> headers, Type type) {
        // getRequestUrl is left out of the body by its JSONField annotation, so only data fields
        // are sent.
        String body = JSON.toJSONString(request);
        request.getRequestUrl();
        Map<String, String> path = buildPath(request.getRequestUrl());
        // Query and header maps are null when the short overloads are used; the content type is
        // always JSON.
        String response = ArtemisHttpUtil.doPostStringArtemis(path, body, querys, null,
                CONTENT_TYPE, headers);
        //noinspection Convert2Diamond
        TypeReference<HikResponse<T>> typeReference = new TypeReference<HikResponse<T>>(type) {
        };
        // The TypeReference above puts the given Type in place of T, so for PreviewURL.class the
        // reply parses as HikResponse<PreviewURL> and data is not left as a generic JSON object.
        return JSONObject.parseObject(response, typeReference);
    }

    protected Map<String, String> buildPath(String requestUrl) {
        // One-entry map keyed by the scheme string; for CameraDetailRequest the value is
        // /artemis/api/resource/v1/cameras/indexCode.
        return new HashMap<String, String>(2) {
            {
                put("https://", ARTEMIS_PATH + requestUrl);
            }
        };
    }
}
