/*
 * Turns a DingTalk login-free code into that user's full profile by making two calls in a row to
 * DingTalk's open API, each signed with an access token from the helper. The first call resolves
 * the code to a user id and the second fetches details for that id. An unsuccessful response or a
 * client exception ends the method with a UnifiedException carrying the message.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.dingtalk.api.DefaultDingTalkClient;
import com.dingtalk.api.DingTalkClient;
import com.dingtalk.api.request.OapiUserGetRequest;
import com.dingtalk.api.request.OapiUserGetuserinfoRequest;
import com.dingtalk.api.response.OapiUserGetResponse;
import com.dingtalk.api.response.OapiUserGetuserinfoResponse;
import com.taobao.api.ApiException;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.helper.DingTalkHelper;
import com.valdanix.xihu.basicinfo.service.DingTalkService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class DingTalkServiceImpl implements DingTalkService {
    private static final Logger log = LoggerFactory.getLogger(DingTalkServiceImpl.class);
    @Resource
    private DingTalkHelper dingTalkHelper;

    @Override
    public OapiUserGetResponse getUserDetail(String code) {
        // 根据免登码获取用户信息
        DingTalkClient client = new DefaultDingTalkClient("https://oapi.dingtalk.com/user/getuserinfo");
        OapiUserGetuserinfoRequest request = new OapiUserGetuserinfoRequest();
        // 通过免登获取免登码
        request.setCode(code);
        request.setHttpMethod("GET");
        OapiUserGetuserinfoResponse response = null;
        try {
            // The token is requested from the helper again for each of the two calls.
            response = client.execute(request, dingTalkHelper.getAccessToken());
            if (!response.isSuccess()) {
                throw new UnifiedException(response.getMessage());
            }
        } catch (ApiException e) {
            log.error(e.getErrMsg(), e);
            throw new UnifiedException(e.getErrMsg());
        }

        // 获取用户详情
        String userId = response.getUserid();
        client = new DefaultDingTalkClient("https://oapi.dingtalk.com/user/get");
        OapiUserGetRequest requestDetail = new OapiUserGetRequest();
        requestDetail.setUserid(userId);
        requestDetail.setHttpMethod("GET");
        OapiUserGetResponse responseUserDetail = null;
        try {
            responseUserDetail = client.execute(requestDetail, dingTalkHelper.getAccessToken());
            if (!responseUserDetail.isSuccess()) {
                throw new UnifiedException(responseUserDetail.getMessage());
            }
            // A detail response is only returned after its success flag has been checked.
            return responseUserDetail;
        } catch (ApiException e) {
            // Unlike the first catch block, this one logs only the message, without the stack
            // trace.
            log.error(e.getErrMsg());
            throw new UnifiedException(e.getErrMsg());
        }
    }
}
