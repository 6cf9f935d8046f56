package com.alibaba.xxpt.gateway.shared.api.response;

/**
 * Stand-in: response of /rpc/oauth2/dingtalk_app_user.json; content is the raw JSON body.
 */
public class OapiRpcOauth2DingtalkAppUserJsonResponse {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
