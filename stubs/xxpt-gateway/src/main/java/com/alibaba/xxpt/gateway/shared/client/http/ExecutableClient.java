package com.alibaba.xxpt.gateway.shared.client.http;

import java.net.http.HttpClient;
import java.time.Duration;

/**
 * Stand-in for the government DingTalk gateway SDK client (vendor jar, not served by any registry).
 * Holds the gateway address; the clients it creates send plain HTTP requests to protocal://domainName + api.
 */
public class ExecutableClient {

    private static final ExecutableClient INSTANCE = new ExecutableClient();

    /**
     * accessKey and secretKey are only stored in this stub, so requests go out unsigned, unlike
     * the gateway SDK's client, which signs each request with them.
     */
    private String accessKey;
    private String secretKey;
    private String domainName;
    private String protocal = "https";
    private HttpClient httpClient;

    public static ExecutableClient getInstance() {
        return INSTANCE;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setProtocal(String protocal) {
        this.protocal = protocal;
    }

    public void init() {
        httpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();
    }

    public GetClient newGetClient(String api) {
        return new GetClient(this, api);
    }

    public PostClient newPostClient(String api) {
        return new PostClient(this, api);
    }

    public IntelligentPostClient newIntelligentPostClient(String api) {
        return new IntelligentPostClient(this, api);
    }

    String url(String api) {
        return protocal + "://" + domainName + api;
    }

    HttpClient httpClient() {
        if (httpClient == null) {
            throw new IllegalStateException("ExecutableClient.init() was not called");
        }
        return httpClient;
    }
}
