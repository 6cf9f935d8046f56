/*
 * Provides REST endpoints under feign/dingtalk for DingTalk operations. JS API configuration and
 * the access token come from DingTalkHelper; user details, group and work-notice messages,
 * auth-code lookup and employee codes go through DingTalkService. Each endpoint wraps the returned
 * value in Result.success. Only getJsApiConfig and sendMessageToWorkNotice convert failures into
 * UnifiedException; the other endpoints let exceptions from the helper or service propagate.
 */
package com.valdanix.xihu.thirdpart.application.rpc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.api.ApiException;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.DingtalkUserGetResponse;
import com.valdanix.xihu.thirdpart.api.dto.JsApiConfigResult;
import com.valdanix.xihu.thirdpart.api.dto.MsgDTO;
import com.valdanix.xihu.thirdpart.api.dto.NoticeTextDTO;
import com.valdanix.xihu.thirdpart.api.exceptions.UnifiedException;
import com.valdanix.xihu.thirdpart.api.rpc.DingTalkApi;
import com.valdanix.xihu.thirdpart.application.helper.DingTalkHelper;
import com.valdanix.xihu.thirdpart.application.service.DingTalkService;

import javax.annotation.Resource;
import javax.validation.Valid;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("feign/dingtalk")
public class DingTalkApiImpl implements DingTalkApi {

    @Resource
    private DingTalkHelper dingTalkHelper;

    @Resource
    private DingTalkService dingTalkService;



    @Override
    @GetMapping("getJsApiConfig")
    public Result<JsApiConfigResult> getJsApiConfig(@RequestParam("url") String url) {
        log.info("url:"+url);
        JsApiConfigResult result = null;
        // Any failure here, including a null result from the helper, is logged and reported to
        // the caller as an exception.
        try {
            result = dingTalkHelper.getJsApiConfig(url);
            log.info("JsApiConfigResult:"+result.toString());
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // The cause is logged on the line above but is not attached to the thrown exception.
            throw new UnifiedException("获取JsApi配置异常");
        }
        return Result.success(result);
    }

    @Override
    @GetMapping("getAccessToken")
    public Result<String> getAccessToken() {
        log.info("getAccessToken");
        // No try here: exceptions from the helper propagate.
        return Result.success(dingTalkHelper.getAccessToken());
    }

    @Override
    @GetMapping("getUserDetail")
    public Result<DingtalkUserGetResponse> getUserDetail(@RequestParam("code") String code) {
        log.info("getUserDetail");
        // No try here either: service exceptions propagate, and whatever getUserDetail returns,
        // including null, is wrapped as success.
        return Result.success(dingTalkService.getUserDetail(code));
    }

    @Override
    @PostMapping("sendMsgToChatGroup")
    public Result sendMsgToChatGroup(@RequestBody @Valid MsgDTO req) {
        log.info("打印发送的消息："+JSONObject.toJSONString(req));
        // A missing chatid is replaced with a fixed default group id before sending; a non-null
        // empty string is kept as given.
        if(req.getChatid() ==null){
            req.setChatid("<CHAT_ID>");
        }
        dingTalkService.sendMsgToChatGroup(req);
        // Success is reported as true once the service call returns; a failure inside it
        // propagates as an exception.
        return Result.success(true);
    }

    @Override
    @PostMapping("sendMessageToWorkNotice")
    public Result sendMessageToWorkNotice(@RequestBody @Valid NoticeTextDTO req) {
        log.info("打印发送的消息："+JSONObject.toJSONString(req));
        try {
            dingTalkService.sendMessageToWorkNotice(req);
        } catch (ApiException e) {
            // Only the checked ApiException is converted; runtime exceptions from the service
            // propagate unchanged.
            throw new UnifiedException("通知异常");
        }
        return Result.success(true);
    }

    @Override
    @GetMapping("getInfoByAuthCode")
    public Result<JSONObject> getInfoByAuthCode(@RequestParam("authCode") String authCode) {
        return Result.success(dingTalkService.getInfoByAuthCode(authCode));
    }

    @Override
    @GetMapping("getEmployeeCode")
    public Result<Map<String, String>> getEmployeeCode(String mobiles) {
        return Result.success(dingTalkService.getEmployeeCode(mobiles));
    }
}
