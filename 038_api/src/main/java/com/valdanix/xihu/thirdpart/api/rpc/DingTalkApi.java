/*
 * Declares a Spring Cloud OpenFeign client for the service registered as third-part, and Spring
 * builds its implementing proxy at runtime. GET methods pass their single argument as a named
 * query parameter. POST methods send the DTO as the JSON request body. Each reply is decoded into
 * a Result. When a call fails and fallback support is enabled, the registered fallback bean
 * answers instead.
 */
package com.valdanix.xihu.thirdpart.api.rpc;

import com.alibaba.fastjson.JSONObject;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.DingtalkUserGetResponse;
import com.valdanix.xihu.thirdpart.api.dto.JsApiConfigResult;
import com.valdanix.xihu.thirdpart.api.dto.MsgDTO;
import com.valdanix.xihu.thirdpart.api.dto.NoticeTextDTO;
import com.valdanix.xihu.thirdpart.api.rpc.callback.DingTalkFallCallback;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The name is resolved through service discovery, so callers give no host or port; the fallback
 * class must implement this interface and be a Spring bean.
 */
@FeignClient(name = "third-part", fallback = DingTalkFallCallback.class)
public interface DingTalkApi {

    @GetMapping("feign/dingtalk/getJsApiConfig")
    Result<JsApiConfigResult> getJsApiConfig(@RequestParam("url") String url);

    @GetMapping("feign/dingtalk/getAccessToken")
    Result<String> getAccessToken();

    @GetMapping("feign/dingtalk/getUserDetail")
    Result<DingtalkUserGetResponse> getUserDetail(@RequestParam("code")String code);

    @PostMapping("feign/dingtalk/sendMsgToChatGroup")
    Result sendMsgToChatGroup(@RequestBody MsgDTO req);

    @PostMapping("feign/dingtalk/sendMessageToWorkNotice")
    Result sendMessageToWorkNotice(@RequestBody NoticeTextDTO req);

    @GetMapping("feign/dingtalk/getInfoByAuthCode")
    Result<JSONObject> getInfoByAuthCode(@RequestParam("authCode") String authCode);

    /**
     * Mobiles travel as one query string rather than a list, and the server defines what the keys
     * and values of the returned map mean.
     */
    @GetMapping("feign/dingtalk/getEmployeeCode")
    Result<Map<String, String>> getEmployeeCode(@RequestParam("mobiles") String mobiles);
}
