package com.alibaba.xxpt.gateway.shared.client.http;

import com.alibaba.xxpt.gateway.shared.api.request.OapiRpcOauth2DingtalkAppUserJsonRequest;
import com.alibaba.xxpt.gateway.shared.api.response.OapiRpcOauth2DingtalkAppUserJsonResponse;

/**
 * Stand-in: posts the request object's fields as form parameters; the body becomes the response content.
 */
public class IntelligentPostClient {

    private final ExecutableClient client;
    private final String api;

    IntelligentPostClient(ExecutableClient client, String api) {
        this.client = client;
        this.api = api;
    }

    public OapiRpcOauth2DingtalkAppUserJsonResponse post(OapiRpcOauth2DingtalkAppUserJsonRequest request) {
        PostClient postClient = client.newPostClient(api);
        postClient.addParameter("access_token", request.getAccess_token());
        postClient.addParameter("auth_code", request.getAuth_code());
        OapiRpcOauth2DingtalkAppUserJsonResponse response = new OapiRpcOauth2DingtalkAppUserJsonResponse();
        response.setContent(postClient.post());
        return response;
    }
}
