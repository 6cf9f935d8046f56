/*
 * Supplies the fallback replies for the remote client interface. Every method ignores its
 * arguments and returns the callbackResult inherited from AbstractClientCallback. A failed remote
 * call therefore yields that same Result object instead of throwing to the caller.
 */
package com.valdanix.xihu.thirdpart.api.rpc.callback;

import com.alibaba.fastjson.JSONObject;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.DingtalkUserGetResponse;
import com.valdanix.xihu.thirdpart.api.dto.JsApiConfigResult;
import com.valdanix.xihu.thirdpart.api.dto.MsgDTO;
import com.valdanix.xihu.thirdpart.api.dto.NoticeTextDTO;
import com.valdanix.xihu.thirdpart.api.rpc.DingTalkApi;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class DingTalkFallCallback extends AbstractClientCallback implements DingTalkApi {

    @Override
    public Result<JsApiConfigResult> getJsApiConfig(String url) {
        return callbackResult;
    }

    @Override
    public Result<String> getAccessToken() {
        return callbackResult;
    }

    @Override
    public Result<DingtalkUserGetResponse> getUserDetail(String code) {
        return callbackResult;
    }

    @Override
    public Result sendMsgToChatGroup(MsgDTO req) {
        // Send calls get the same shared result, so a failed send shows only through that Result's
        // contents.
        return callbackResult;

    }

    @Override
    public Result sendMessageToWorkNotice(NoticeTextDTO req) {
        return callbackResult;
    }

    @Override
    public Result<JSONObject> getInfoByAuthCode(String authCode) {
        return callbackResult;
    }

    @Override
    public Result<Map<String, String>> getEmployeeCode(String mobiles) {
        return callbackResult;
    }
}
