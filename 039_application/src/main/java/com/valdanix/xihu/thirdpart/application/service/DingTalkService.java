/*
 * Calls to the chat platforms: exchanging login or auth codes for user details, posting to a group
 * or as a work notice, and mapping mobiles to employee codes. getInfoByAuthCode and
 * getEmployeeCode report failure by returning null rather than throwing, while
 * sendMessageToWorkNotice may throw the SDK's ApiException.
 */
package com.valdanix.xihu.thirdpart.application.service;

import com.alibaba.fastjson.JSONObject;
import com.taobao.api.ApiException;
import com.valdanix.xihu.thirdpart.api.dto.DingtalkUserGetResponse;
import com.valdanix.xihu.thirdpart.api.dto.MsgDTO;
import com.valdanix.xihu.thirdpart.api.dto.NoticeTextDTO;

import java.util.Map;

/**
 * 钉钉/浙政钉相关服务
 */
public interface DingTalkService {

    /**
     * 钉钉免登 code 换取用户详情
     */
    DingtalkUserGetResponse getUserDetail(String code);

    void sendMsgToChatGroup(MsgDTO req);

    void sendMessageToWorkNotice(NoticeTextDTO dto) throws ApiException;

    /**
     * 浙政钉 authCode 换取用户信息；失败时为 null
     */
    JSONObject getInfoByAuthCode(String authCode);

    /**
     * 浙政钉按手机号(逗号分隔)查 employeeCode -> mobile；失败时为 null
     */
    Map<String, String> getEmployeeCode(String mobiles);
}
