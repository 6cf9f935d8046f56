/*
 * Declares one lookup that returns a DingTalk SDK user-detail response for a given user id.
 */
package com.valdanix.xihu.basicinfo.service;

import com.dingtalk.api.response.OapiUserGetResponse;

public interface DingTalkService {

    /**
     * 钉钉通过userid获取用户详情
     * @param userId
     * @return
     */
    OapiUserGetResponse getUserDetail(String userId);

}
