package com.alibaba.xxpt.gateway.shared.api.request;

/**
 * Stand-in: request of the gateway's /rpc/oauth2/dingtalk_app_user.json (access token + login auth code).
 */
public class OapiRpcOauth2DingtalkAppUserJsonRequest {

    private String access_token;
    private String auth_code;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
}
