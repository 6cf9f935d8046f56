package com.alibaba.xxpt.gateway.shared.client.http;

import java.net.URI;
import java.net.http.HttpRequest;

/**
 * Stand-in: form-encoded POST of the added parameters to the gateway; returns the body.
 */
public class PostClient extends GetClient {

    PostClient(ExecutableClient client, String api) {
        super(client, api);
    }

    public String post() {
        return send(HttpRequest.newBuilder(URI.create(client.url(api)))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form(parameters))));
    }
}
