package com.alibaba.xxpt.gateway.shared.client.http;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in: GET to the gateway with the added parameters in the query string; returns the body.
 */
public class GetClient {

    final ExecutableClient client;
    final String api;
    final Map<String, String> parameters = new LinkedHashMap<>();

    GetClient(ExecutableClient client, String api) {
        this.client = client;
        this.api = api;
    }

    public void addParameter(String key, String value) {
        parameters.put(key, value);
    }

    public String get() {
        return send(HttpRequest.newBuilder(URI.create(client.url(api) + "?" + form(parameters))).GET());
    }

    static String form(Map<String, String> parameters) {
        StringBuilder sb = new StringBuilder();
        parameters.forEach((k, v) -> {
            if (v != null) {
                sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(k, StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8));
            }
        });
        return sb.toString();
    }

    String send(HttpRequest.Builder builder) {
        try {
            return client.httpClient().send(builder.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
