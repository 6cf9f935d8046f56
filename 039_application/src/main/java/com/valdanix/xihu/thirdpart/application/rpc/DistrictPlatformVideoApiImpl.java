/*
 * Proxies camera and video requests to an external district platform and wraps each reply in a
 * Result. findVideoAll and findVideoOne send signed requests: each call first fetches a request
 * secret through getRequestSecret, then signs appKey, secret and timestamp with
 * DistrictPlatformHelper and sends the request through the helper. Under the "dev" profile these
 * two skip the network and return fixed data. deviceList, controlling and previewurl instead call
 * their own configured video URLs with videoAppKey and a timestamp, through Hutool HttpUtil with a
 * 10-second timeout, and parse the JSON reply with fastjson. The only state is configuration
 * injected at startup, so calls share nothing mutable.
 */
package com.valdanix.xihu.thirdpart.application.rpc;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformControlRequest;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformEventResult;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformNewResult;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformPreviewResult;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformReTokenByKeyDTO;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformResult;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformVideoListDTO;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformVideoResult;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformVideoUrlInfo;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformVideoUrlResult;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.PreviewUrlRequest;
import com.valdanix.xihu.thirdpart.api.exceptions.UnifiedException;
import com.valdanix.xihu.thirdpart.api.rpc.DistrictPlatformVideoApi;
import com.valdanix.xihu.thirdpart.application.helper.DistrictPlatformHelper;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.assertj.core.util.Strings;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Serves the DistrictPlatformVideoApi contract over HTTP so remote clients reach these methods;
 * every field is a property resolved once when the bean is created.
 */
@Slf4j
@RestController
@RequestMapping("feign/districtPlatform/video")
public class DistrictPlatformVideoApiImpl implements DistrictPlatformVideoApi {

    /**
     * Base address; the reTokenByKey, findVideoOne and findVideoAll values are appended to it, so
     * they hold relative paths.
     */
    @Value("${districtPlaform.url}")
    private String url;

    @Value("${districtPlaform.appKey}")
    private String appKey;

    @Value("${districtPlaform.appSecret}")
    private String appSecret;

    @Value("${districtPlaform.reTokenByKey}")
    private String reTokenByKey;

    @Value("${districtPlaform.findVideoOne}")
    private String findVideoOne;

    @Value("${districtPlaform.findVideoAll}")
    private String findVideoAll;

    /**
     * Compared with "dev" by exact equality, so a value listing several profiles does not enable
     * the stub branches.
     */
    @Value("${spring.profiles.active}")
    private String profile;

    /**
     * A separate key from appKey, used only by the three unsigned endpoints and sent under the
     * lowercase name "appkey".
     */
    @Value("${districtPlaform.video.appKey}")
    private String videoAppKey;

    /**
     * deviceList, ptzsControl and previewURLs are used as complete URLs, not appended to url.
     */
    @Value("${districtPlaform.video.deviceList}")
    private String deviceList;

    @Value("${districtPlaform.video.ptzsControl}")
    private String ptzsControl;

    @Value("${districtPlaform.video.previewURLs}")
    private String previewURLs;

    /**
     * Has a default so the dev profile works without the property; findVideoOne returns it
     * unchanged in dev.
     */
    @Value("${districtPlaform.video.devUrl:http://10.18.254.199:83/openUrl/s4pYn1S/live.m3u8}")
    private String devUrl;

    @GetMapping("/findVideoAll")
    public Result<List<DistrictPlatformVideoListDTO>> findVideoAll() {
        // Dev branch returns a one-element list with a fixed camera and makes no remote call.
        if (profile.equals("dev")) {
            List<DistrictPlatformVideoListDTO> videoList = new ArrayList<>();
            DistrictPlatformVideoListDTO videoListDTO = new DistrictPlatformVideoListDTO();
            videoList.add(videoListDTO);

            videoListDTO.setCameraindexcode("33010656001320304177");
            videoListDTO.setCameraLatitude("30.290395891302");
            videoListDTO.setCameraLongitude("120.12419649175");
            videoListDTO.setCameraName("00016-文一路学院路北口南往北卡");
            videoListDTO.setCameraStatus("1");

            return Result.success(videoList);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("appKey", appKey);
            // The same millisecond string is both signed and sent, so the platform can recompute
            // the signature from the request it receives.
            String requestTime = "" + System.currentTimeMillis();
            // Costs an extra HTTP round trip on every call; on failure it throws UnifiedException,
            // so the endpoint raises an error instead of returning Result.fail.
            String requestSecret = getRequestSecret();
            map.put("sign", DistrictPlatformHelper.sign(appKey, requestSecret, requestTime));
            map.put("requestTime", requestTime);
            log.info(map.toString());
            DistrictPlatformEventResult<DistrictPlatformVideoResult> responseResult = DistrictPlatformHelper.getResult(url + findVideoAll,
                    map, DistrictPlatformVideoResult.class);
            // The reply has two layers: the outer envelope's data holds another data field, which
            // carries the camera list unwrapped below.
            if (responseResult == null || responseResult.getData() == null) {
                return Result.fail("获取视频失败！");
            }
            return Result.success(responseResult.getData().getData());
        }
    }

    /**
     * 通过 appKey/appSecret 换取请求密钥
     */
    private String getRequestSecret() {
        DistrictPlatformResult<DistrictPlatformReTokenByKeyDTO> secretR = DistrictPlatformHelper.getRequestSecret(url + reTokenByKey,
                appKey, appSecret);
        if (secretR.getCode().equals("00") && secretR.getDatas() != null) {
            return secretR.getDatas().getRequestSecret();
        }
        throw new UnifiedException(secretR.getMsg());
    }

    @GetMapping("/findVideoOne")
    public Result<DistrictPlatformVideoUrlInfo> findVideoOne(@RequestParam String cameraIndexCode, @RequestParam String protocol, @RequestParam String type) {
        if (profile.equals("dev")) {
            DistrictPlatformVideoUrlInfo info = new DistrictPlatformVideoUrlInfo();
            info.setUrl(devUrl);

            return Result.success(info);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("appKey", appKey);
            String requestTime = "" + System.currentTimeMillis();
            String requestSecret = getRequestSecret();
            map.put("sign", DistrictPlatformHelper.sign(appKey, requestSecret, requestTime));
            map.put("requestTime", requestTime);
            map.put("cameraIndexCode", cameraIndexCode);
            map.put("protocol", protocol);
            map.put("type", type);


            log.info(map.toString());
            DistrictPlatformEventResult<DistrictPlatformVideoUrlResult> responseResult = DistrictPlatformHelper.getResult(url + findVideoOne,
                    map, DistrictPlatformVideoUrlResult.class);
            // String.valueOf writes "null" when the helper returned nothing, so the log line is
            // always written.
            log.info(String.valueOf(responseResult));
            if (responseResult == null || responseResult.getData() == null) {
                return Result.fail("获取视频失败！");
            }

            return Result.success(responseResult.getData().getData());
        }
    }

    /**
     * 设备列表
     */
    @GetMapping("/deviceList")
    public Result<DistrictPlatformNewResult> deviceList(@RequestParam Integer page,
            @RequestParam Integer size) {
        Map<String, Object> map = new HashMap<>();
        map.put("appkey", videoAppKey);
        String requestTime = System.currentTimeMillis() + "";
        map.put("requestTime", requestTime);
        map.put("size", size);
        map.put("page", page);
        log.info(map.toString());

        String result;
        try {
            // Any transport error or timeout after 10000 ms becomes a UnifiedException with a
            // fixed message.
            result = HttpUtil.get(deviceList, map, 10000);
        } catch (Exception e) {
            throw new UnifiedException("获取视频失败");
        }
        // Any non-empty body is parsed and reported as success, even if the platform's own status
        // inside it marks an error; only an empty or null body gives Result.fail.
        if (!Strings.isNullOrEmpty(result)) {
            DistrictPlatformNewResult resultDTO = JSONObject.parseObject(result, DistrictPlatformNewResult.class);
            return Result.success(resultDTO);
        }
        return Result.fail("获取视频失败！");
    }

    /**
     * ptzs控制
     */
    @PostMapping("/controlling")
    public Result<DistrictPlatformNewResult> controlling(@RequestBody @Valid DistrictPlatformControlRequest request) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appkey", videoAppKey);
        String requestTime = System.currentTimeMillis() + "";
        jsonObject.put("requestTime", requestTime);
        jsonObject.put("device_no", request.getDevice_no());
        jsonObject.put("action", request.getAction());
        jsonObject.put("command", request.getCommand());
        jsonObject.put("speed",request.getSpeed());
        jsonObject.put("presetIndex", request.getPresetIndex());

        log.info(jsonObject.toString());
        String result;
        try {
            // The body is posted as a raw string to the full ptzsControl URL, with the same
            // 10-second timeout and error wrapping as deviceList.
            result = HttpUtil.post(ptzsControl, jsonObject.toString(), 10000);
        } catch (Exception e) {
            throw new UnifiedException("获取视频失败");
        }

        // As in deviceList, the parsed body is returned as success without checking its content.
        if (!Strings.isNullOrEmpty(result)) {
            DistrictPlatformNewResult resultDTO = JSONObject.parseObject(result, DistrictPlatformNewResult.class);
            return Result.success(resultDTO);
        }
        return Result.fail("失败");
    }

    /**
     * 获取视频流
     */
    @PostMapping("/previewurl")
    public Result<DistrictPlatformPreviewResult> previewurl(@RequestBody @Valid PreviewUrlRequest request) {

        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appkey", videoAppKey);
        String requestTime = System.currentTimeMillis() + "";
        map.put("requestTime", requestTime);
        jsonObject.put("requestTime", requestTime);
        jsonObject.put("device_no", request.getDevice_no());
        jsonObject.put("streamType", request.getStreamType());
        jsonObject.put("protocol", request.getProtocol());
        jsonObject.put("transmode", request.getTransmode());
        jsonObject.put("expand", request.getExpand());

        log.info(map.toString());
        String result;
        try {
            result = HttpUtil.post(previewURLs, jsonObject.toString(), 10000);
        } catch (Exception e) {
            throw new UnifiedException("获取视频失败");
        }
        // A non-empty reply is mapped to DistrictPlatformPreviewResult and returned as success; an
        // empty one yields Result.fail.
        if (!Strings.isNullOrEmpty(result)) {
            DistrictPlatformPreviewResult resultDTO = JSONObject.parseObject(result, DistrictPlatformPreviewResult.class);
            return Result.success(resultDTO);
        }
        return Result.fail("失败");
    }


}
