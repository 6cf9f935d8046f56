/*
 * Wraps DingTalk server APIs and a government DingTalk gateway for user lookup and messaging.
 * getUserDetail trades a login code for a user id, then fetches that user's details. Work notices
 * first resolve phone numbers to user ids, one remote call per phone, before sending.
 * getInfoByAuthCode and getEmployeeCode go through an ExecutableClient bean looked up from the
 * Spring context. Each DingTalk client call asks DingTalkHelper for an access token at the moment
 * of the call.
 */
package com.valdanix.xihu.thirdpart.application.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.xxpt.gateway.shared.api.request.OapiRpcOauth2DingtalkAppUserJsonRequest;
import com.alibaba.xxpt.gateway.shared.api.response.OapiRpcOauth2DingtalkAppUserJsonResponse;
import com.alibaba.xxpt.gateway.shared.client.http.ExecutableClient;
import com.alibaba.xxpt.gateway.shared.client.http.IntelligentPostClient;
import com.alibaba.xxpt.gateway.shared.client.http.PostClient;
import com.dingtalk.api.DefaultDingTalkClient;
import com.dingtalk.api.DingTalkClient;
import com.dingtalk.api.request.OapiChatSendRequest;
import com.dingtalk.api.request.OapiMessageCorpconversationAsyncsendV2Request;
import com.dingtalk.api.request.OapiUserGetByMobileRequest;
import com.dingtalk.api.request.OapiUserGetRequest;
import com.dingtalk.api.request.OapiUserGetuserinfoRequest;
import com.dingtalk.api.response.OapiChatSendResponse;
import com.dingtalk.api.response.OapiMessageCorpconversationAsyncsendV2Response;
import com.dingtalk.api.response.OapiUserGetByMobileResponse;
import com.dingtalk.api.response.OapiUserGetResponse;
import com.dingtalk.api.response.OapiUserGetuserinfoResponse;
import com.taobao.api.ApiException;
import com.valdanix.xihu.thirdpart.api.dto.DingtalkUserGetResponse;
import com.valdanix.xihu.thirdpart.api.dto.MsgDTO;
import com.valdanix.xihu.thirdpart.api.dto.NoticeTextDTO;
import com.valdanix.xihu.thirdpart.api.exceptions.UnifiedException;
import com.valdanix.xihu.thirdpart.application.helper.DingTalkHelper;
import com.valdanix.xihu.thirdpart.application.helper.GovDTalkHelper;
import com.valdanix.xihu.thirdpart.application.service.DingTalkService;
import com.valdanix.xihu.thirdpart.application.utils.SpringContextUtils;

import javax.annotation.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 钉钉相关服务
 */
@Slf4j
@Service
public class DingTalkServiceImpl implements DingTalkService {
    @Resource
    private DingTalkHelper dingTalkHelper;
    @Resource
    private GovDTalkHelper govDTalkHelper;

    /**
     * Sent as the tenantId parameter of the employee lookup in getEmployeeCode.
     */
    @Value("${govdingtalk.tenantId}")
    private String tenantId;


    /**
     * Works in two remote steps: the code is exchanged for a userid, and that userid is used for a
     * second call that returns the user's details.
     */
    @Override
    public DingtalkUserGetResponse getUserDetail(String code) {
        DingtalkUserGetResponse r = new DingtalkUserGetResponse();

        // Each endpoint gets its own client built from the helper's base URL plus a path, so the
        // same variable is rebuilt below for /user/get.
        DingTalkClient client = new DefaultDingTalkClient(dingTalkHelper.getDingTalkUrl() + "/user/getuserinfo");

        log.info("code:" + code);
        OapiUserGetuserinfoRequest request = new OapiUserGetuserinfoRequest();
        request.setCode(code);
        request.setHttpMethod("GET");

        // Declared outside the try so it can be read after it. Any ApiException is rethrown as
        // UnifiedException, so the code after the try only runs once a response has been received.
        OapiUserGetuserinfoResponse response = null;
        try {
            response = client.execute(request, dingTalkHelper.getAccessToken());
            // A reply whose success flag is false becomes a UnifiedException carrying the API's
            // own message.
            if (!response.isSuccess()) {
                throw new UnifiedException(response.getMessage());
            }
        } catch (ApiException e) {
            log.error(e.getErrMsg(), e);
            throw new UnifiedException(e.getErrMsg());
        } finally {
            log.info("");
        }

        String userId = response.getUserid();
        log.info("userId:" + userId);
        client = new DefaultDingTalkClient(dingTalkHelper.getDingTalkUrl() + "/user/get");
        OapiUserGetRequest requestDetail = new OapiUserGetRequest();
        requestDetail.setUserid(userId);
        requestDetail.setHttpMethod("GET");
        OapiUserGetResponse responseUserDetail = null;
        try {
            responseUserDetail = client.execute(requestDetail, dingTalkHelper.getAccessToken());
            if (!responseUserDetail.isSuccess()) {
                throw new UnifiedException(responseUserDetail.getMessage());
            }
        } catch (ApiException e) {
            log.error(e.getErrMsg());
            throw new UnifiedException(e.getErrMsg());
        }
        // Spring copies each property whose getter on the SDK response matches a setter on the DTO
        // by name. DTO properties with no match keep their defaults.
        BeanUtils.copyProperties(responseUserDetail, r);

        log.info("DingtalkUserGetResponse:" + r.toString());
        return r;
    }

    /**
     * Posts a single link-type message to the group whose chatid is in req.
     */
    @Override
    public void sendMsgToChatGroup(MsgDTO req) {
        log.info("start开始");

        DingTalkClient client = new DefaultDingTalkClient(dingTalkHelper.getDingTalkUrl() + "/chat/send");

        OapiChatSendRequest request = new OapiChatSendRequest();
        request.setChatid(req.getChatid());

        OapiChatSendRequest.Msg msg = new OapiChatSendRequest.Msg();
        // A link message uses the four fields set below (messageUrl, picUrl, text and title), all
        // taken unchanged from req.
        msg.setMsgtype("link");
        OapiChatSendRequest.Link link = new OapiChatSendRequest.Link();
        link.setMessageUrl(req.getMessageUrl());
        link.setPicUrl(req.getPicUrl());
        link.setText(req.getText());
        link.setTitle(req.getTitle());
        msg.setLink(link);
        request.setMsg(msg);

        try {
            // Only an ApiException is turned into UnifiedException here. The response's own
            // success flag is only logged.
            OapiChatSendResponse response = client.execute(request, dingTalkHelper.getAccessToken());
            log.info(response.toString());
        } catch (ApiException e) {
            log.error(e.getErrMsg());
            throw new UnifiedException(e.getErrMsg());
        }
        log.info("end结束");
    }

    @Override
    public void sendMessageToWorkNotice(NoticeTextDTO dto) throws ApiException {
        DingTalkClient client = new DefaultDingTalkClient(dingTalkHelper.getDingTalkUrl() + "/topapi/message/corpconversation/asyncsend_v2");
        OapiMessageCorpconversationAsyncsendV2Request request = new OapiMessageCorpconversationAsyncsendV2Request();
        // The agent id is stored as a string and parsed here, so a non-numeric value raises
        // NumberFormatException before any request is made.
        request.setAgentId(Long.valueOf(dingTalkHelper.getAgentId()));
        String userIds = getDingUserIdByPhones(dto.getPhones());
        // When none of the phones resolves to a user id, the method returns without sending and
        // without an error.
        if (StrUtil.isNotBlank(userIds)) {
            request.setUseridList(userIds);
            // Setting this to false limits delivery to the userid list above.
            request.setToAllUser(false);

            OapiMessageCorpconversationAsyncsendV2Request.Msg msg = new OapiMessageCorpconversationAsyncsendV2Request.Msg();
            msg.setMsgtype("text");
            msg.setText(new OapiMessageCorpconversationAsyncsendV2Request.Text());
            msg.getText().setContent(dto.getMsg());
            request.setMsg(msg);

            // Any ApiException from the send reaches the caller through the method's throws
            // clause.
            OapiMessageCorpconversationAsyncsendV2Response rsp = client.execute(request, dingTalkHelper.getAccessToken());
            System.out.println(rsp.getBody());
        }
    }

    /**
     * Builds a comma-separated id list, skipping phones that give no id. For example, phones p1,
     * p2 and p3 giving u1, null and u3 produce "u1,u3,", which is trimmed to "u1,u3". An empty
     * list returns "".
     */
    private String getDingUserIdByPhones(List<String> phones) throws ApiException {
        String uids = "";
        for (String phone : phones) {
            String userId = getDingUserIdByPhone(phone);
            if (userId != null) {
                uids += (userId + ",");
            }
        }
        if (StrUtil.isNotBlank(uids)) {
            // Removes the trailing comma that the loop appends after the last id.
            uids = uids.substring(0, uids.length() - 1);
        }
        return uids;
    }

    /**
     * Reads userid from the raw JSON body rather than the typed response. The result is null when
     * the body has no userid field, which is how a phone with no match is skipped by the caller.
     */
    public String getDingUserIdByPhone(String phone) throws ApiException {
        DingTalkClient client = new DefaultDingTalkClient(dingTalkHelper.getDingTalkUrl() + "/user/get_by_mobile");
        OapiUserGetByMobileRequest req = new OapiUserGetByMobileRequest();
        req.setMobile(phone);
        req.setHttpMethod("GET");
        OapiUserGetByMobileResponse rsp = client.execute(req, dingTalkHelper.getAccessToken());
        JSONObject jsonObject = JSONObject.parseObject(rsp.getBody());
        return jsonObject.getString("userid");
    }

    @Override
    public JSONObject getInfoByAuthCode(String authCode) {
        // The bean is looked up by name on every call and cast, so it must be registered under
        // "executableClient" with that type.
        ExecutableClient executableClient = (ExecutableClient) SpringContextUtils.getBean("executableClient");
        IntelligentPostClient intelligentPostClient = executableClient.newIntelligentPostClient("/rpc/oauth2/dingtalk_app_user.json");

        OapiRpcOauth2DingtalkAppUserJsonRequest oapiRpcOauth2DingtalkAppUserJsonRequest = new OapiRpcOauth2DingtalkAppUserJsonRequest();
        // Uses the government gateway token from GovDTalkHelper, not the DingTalk token used by
        // the methods above.
        oapiRpcOauth2DingtalkAppUserJsonRequest.setAccess_token(govDTalkHelper.getAccessToken());
        log.info("authCode=" + authCode);
        oapiRpcOauth2DingtalkAppUserJsonRequest.setAuth_code(authCode);
        OapiRpcOauth2DingtalkAppUserJsonResponse apiResult = intelligentPostClient.post(oapiRpcOauth2DingtalkAppUserJsonRequest);
        String s = apiResult.getContent();
        log.info(s);
        JSONObject jsonObject = JSONObject.parseObject(s);
        // Returns only the "data" object, and only when success is literally true.
        // Boolean.TRUE.equals also covers a missing success field, so a false or absent flag, or
        // an unparsable body, returns null.
        if (jsonObject != null && Boolean.TRUE.equals(jsonObject.getBoolean("success"))) {
            return jsonObject.getJSONObject("data");

        }
        return null;
    }

    @Override
    public Map<String, String> getEmployeeCode(String mobiles) {
        ExecutableClient executableClient = (ExecutableClient) SpringContextUtils.getBean("executableClient");
        PostClient postClient = executableClient.newPostClient("/mozi/employee/get_by_mobiles");
        // The mobiles string is passed through as given, with a fixed area code of 86 and the
        // local namespace.
        postClient.addParameter("areaCode", "86");
        postClient.addParameter("mobiles", mobiles);
        postClient.addParameter("tenantId", tenantId);
        postClient.addParameter("namespace", "local");

        String apiResult = postClient.post();
        log.info(apiResult);
        JSONObject jsonObject = JSONObject.parseObject(apiResult);
        // Requires both a content object and content.success equal to true. In every other case
        // the method returns null rather than an empty map.
        if (jsonObject != null && jsonObject.getJSONObject("content") != null
                && Boolean.TRUE.equals(jsonObject.getJSONObject("content").getBoolean("success"))) {
            // employeeCode -> mobile
            Map<String, String> map = new HashMap<>();

            JSONObject contentObj = jsonObject.getJSONObject("content");
            JSONArray dataObj = contentObj.getJSONArray("data");
            // Each entry of content.data contributes one pair. For example, entries {mobile:m1,
            // employeeCode:E1} and {mobile:m2, employeeCode:E1} leave only E1 mapped to m2,
            // because a repeated employeeCode overwrites the earlier pair.
            for (int i = 0; i < dataObj.size(); i++) {
                JSONObject jsonObject1 = (JSONObject) dataObj.get(i);
                String mobile = (String) jsonObject1.get("mobile");
                String employeeCode = (String) jsonObject1.get("employeeCode");
                map.put(employeeCode, mobile);
            }
            return map;
        }
        return null;
    }
}
