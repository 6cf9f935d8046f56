/*
 * Forwards event pushes, process updates and state updates to an external district platform. Each
 * endpoint turns the request bean into a map and adds appKey, a millisecond requestTime and a
 * sign. The sign is computed from appKey, a request secret looked up through the reTokenByKey
 * path, and that same time. The map is then posted to url plus the endpoint's configured path
 * through DistrictPlatformHelper.getResult. A reply with non-null data becomes Result.success,
 * anything else a fixed Result.fail message, and a failed secret lookup throws UnifiedException.
 */
package com.valdanix.xihu.thirdpart.application.rpc;

import cn.hutool.core.bean.BeanUtil;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformEventResult;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformReTokenByKeyDTO;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformResult;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventProcessPushRequest;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventProcessPushResponse;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventPushRequest;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventPushRespnse;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventStateUpdateRequest;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.EventStateUpdateResponse;
import com.valdanix.xihu.thirdpart.api.exceptions.UnifiedException;
import com.valdanix.xihu.thirdpart.api.rpc.DistrictPlatformEventApi;
import com.valdanix.xihu.thirdpart.application.helper.DistrictPlatformHelper;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("feign/districtPlatform/event")
public class DistrictPlatformEventApiImpl implements DistrictPlatformEventApi {

    /**
     * Base address; the secret lookup and every push endpoint concatenate a configured path
     * directly onto it.
     */
    @Value("${districtPlaform.url}")
    private String url;

    @Value("${districtPlaform.appKey}")
    private String appKey;

    @Value("${districtPlaform.appSecret}")
    private String appSecret;

    /**
     * Path of the secret lookup used by getRequestSecret.
     */
    @Value("${districtPlaform.reTokenByKey}")
    private String reTokenByKey;

    /**
     * This path and the next two are the targets of push, pushProcess and pushState in that order.
     */
    @Value("${districtPlaform.pushEvent}")
    private String pushEvent;

    @Value("${districtPlaform.pushEventProcess}")
    private String pushEventProcess;

    @Value("${districtPlaform.pushEventState}")
    private String pushEventState;


    /**
     * 推送事件接口
     */
    @PostMapping("/push")
    public Result<EventPushRespnse> push(@RequestBody EventPushRequest req) {
        log.info("pushProcess|requestParams+" + req.toString());
        // beanToMap(req, false, true) keeps field names as they are and leaves out properties
        // whose value is null; the one-argument form used by pushProcess and pushState keeps
        // null-valued entries.
        Map<String, Object> map = BeanUtil.beanToMap(req, false, true);
        // 添加appkey
        map.put("appKey", appKey);
        // 添加sign和requestTime(获取签名)
        String requestTime = "" + System.currentTimeMillis();
        // A new secret is looked up on every push, before the main request is sent.
        String requestSecret = getRequestSecret();
        map.put("sign", DistrictPlatformHelper.sign(appKey, requestSecret, requestTime));
        map.put("requestTime", requestTime);
        // 发送请求
        DistrictPlatformEventResult<EventPushRespnse> responseResult = DistrictPlatformHelper.getResult(url +pushEvent, map, EventPushRespnse.class);
        // A null reply or null data both collapse into the fixed failure message, and no detail
        // from the platform is passed on.
        if (responseResult != null && responseResult.getData() != null) {
            return Result.success(responseResult.getData());
        }
        return Result.fail("推送事件失败！");
    }

    @Override
    @PostMapping("/pushProcess")
    public Result<EventProcessPushResponse> pushProcess(@RequestBody EventProcessPushRequest req) {
        log.info("pushProcess|requestParams+" + req.toString());
        // Unlike push, null-valued properties stay in the map as entries.
        Map<String, Object> map = BeanUtil.beanToMap(req);
        // 添加appkey
        map.put("appKey", appKey);
        // 添加sign和requestTime(获取签名)
        String requestTime = "" + System.currentTimeMillis();
        String requestSecret = getRequestSecret();
        map.put("sign", DistrictPlatformHelper.sign(appKey, requestSecret, requestTime));
        map.put("requestTime", requestTime);
        // 发送请求
        DistrictPlatformEventResult<EventProcessPushResponse> responseResult = DistrictPlatformHelper.getResult(url +pushEventProcess, map, EventProcessPushResponse.class);
        if (responseResult != null && responseResult.getData() != null) {
            return Result.success(responseResult.getData());
        }
        return Result.fail("推送事件进程失败！");
    }

    @Override
    @PostMapping("/pushState")
    public Result<EventStateUpdateResponse> pushState(@RequestBody EventStateUpdateRequest req) {
        log.info("pushProcess|requestParams+" + req.toString());
        // Also keeps null-valued properties, like pushProcess.
        Map<String, Object> map = BeanUtil.beanToMap(req);
        // 添加appkey
        map.put("appKey", appKey);
        // 添加sign和requestTime(获取签名)
        String requestTime = "" + System.currentTimeMillis();
        String requestSecret = getRequestSecret();
        map.put("sign", DistrictPlatformHelper.sign(appKey, requestSecret, requestTime));
        map.put("requestTime", requestTime);
        // 发送请求
        DistrictPlatformEventResult<EventStateUpdateResponse> responseResult = DistrictPlatformHelper.getResult(url +pushEventState, map, EventStateUpdateResponse.class);
        // A reply whose data is null, such as an empty one, falls through to the failure result
        // below.
        if (responseResult != null && responseResult.getData() != null) {
            return Result.success(responseResult.getData());
        }
        return Result.fail("推送状态失败！");
    }



    /**
     * 通过appKey获请求密钥
     */
    private String getRequestSecret() {
        // No caching in this class: every endpoint call makes this lookup.
        DistrictPlatformResult<DistrictPlatformReTokenByKeyDTO> secretR = DistrictPlatformHelper.getRequestSecret(url + reTokenByKey, appKey, appSecret);
        // Only code "00" with non-null datas counts as success; any other reply throws
        // UnifiedException carrying the platform's msg.
        if (secretR.getCode().equals("00") && secretR.getDatas() != null) {
            return secretR.getDatas().getRequestSecret();
        } else {
            throw new UnifiedException(secretR.getMsg());
        }
    }

}
