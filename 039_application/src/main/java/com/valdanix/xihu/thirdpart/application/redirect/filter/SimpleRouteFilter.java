/*
 * Forwards the current request to the route host stored in HttpRequestContext and records the
 * target's answer through ProxyRequestHelper. The constructor builds one pooled HttpClient from
 * HostProperties, and every request this filter handles shares it. shouldFilter lets run go ahead
 * only when a route host has been set in the context. run then copies the method, the parameters
 * as a query string, the headers and any body, executes the call, reads the whole reply and passes
 * status, headers and bytes to helper.setResponse. Connection, timeout and URI errors all surface
 * as HttpRedirectException with status 502 and code REDIRECT_FAILED.
 */
package com.valdanix.xihu.thirdpart.application.redirect.filter;

import com.valdanix.xihu.thirdpart.application.redirect.HttpRedirectFilter;
import com.valdanix.xihu.thirdpart.application.redirect.ProxyRequestHelper;
import com.valdanix.xihu.thirdpart.application.redirect.context.HttpRequestContext;
import com.valdanix.xihu.thirdpart.application.redirect.exceptions.HttpRedirectException;
import com.valdanix.xihu.thirdpart.application.redirect.httpclient.ApacheHttpClientConnectionManagerFactory;
import com.valdanix.xihu.thirdpart.application.redirect.properties.HostProperties;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * route：把请求(方法、头、查询串、请求体)转发到重定向目标，响应记入上下文
 */
public class SimpleRouteFilter extends HttpRedirectFilter {

    private final ProxyRequestHelper helper;
    /**
     * Built once in the constructor and reused across requests; its pooling manager lets
     * concurrent requests each take a connection, up to the configured limits.
     */
    private final CloseableHttpClient httpClient;

    public SimpleRouteFilter(HostProperties hostProperties, ProxyRequestHelper helper, ApacheHttpClientConnectionManagerFactory connectionManagerFactory) {
        this.helper = helper;
        // Redirect handling is off, so a 3xx from the target is stored as the answer instead of
        // being followed. With the defaults, a connect over 2000 ms or a read gap over 10000 ms
        // raises an IOException, which run turns into a 502.
        this.httpClient = HttpClients.custom()
                .setConnectionManager(connectionManagerFactory.newConnectionManager(hostProperties.getMaxTotalConnections(), hostProperties.getMaxPerRouteConnections()))
                .setDefaultRequestConfig(RequestConfig.custom()
                        .setConnectTimeout(hostProperties.getConnectTimeoutMillis())
                        .setSocketTimeout(hostProperties.getSocketTimeoutMillis()).build())
                .disableRedirectHandling()
                .build();
    }

    @Override
    public String filterType() {
        return "route";
    }

    @Override
    public int filterOrder() {
        return 100;
    }

    @Override
    public boolean shouldFilter() {
        // run calls getRouteHost().toString() with no null check, so it depends on this guard
        // returning false when no route host was set.
        return HttpRequestContext.getCurrentContext().getRouteHost() != null;
    }

    @Override
    public Object run() throws HttpRedirectException {
        HttpRequestContext ctx = HttpRequestContext.getCurrentContext();
        HttpServletRequest request = ctx.getRequest();
        try {
            // setUri parses the string with URI.create, so a route host plus query string that is
            // not a valid URI throws IllegalArgumentException; that is why the catch below lists
            // it.
            RequestBuilder builder = RequestBuilder.create(request.getMethod())
                    .setUri(ctx.getRouteHost().toString() + helper.buildQueryString(request.getParameterMap()));
            // Each header arrives as a two-element name/value array; addHeader keeps repeated
            // names instead of replacing them.
            helper.buildRequestHeaders(request).forEach(h -> builder.addHeader(h[0], h[1]));
            // getContentLength is -1 when the length is unknown, so a chunked upload passes
            // through the Transfer-Encoding test and is forwarded with length -1, which HttpClient
            // sends chunked. A plain GET with neither a length nor that header gets no entity.
            if (request.getContentLength() > 0 || request.getHeader("Transfer-Encoding") != null) {
                builder.setEntity(new InputStreamEntity(request.getInputStream(), request.getContentLengthLong()));
            }
            // Closing the response returns its connection to the pool, so the body is read fully
            // into memory before the block ends.
            try (CloseableHttpResponse response = httpClient.execute(builder.build())) {
                // Replies without an entity, such as a 204, are stored with an empty body rather
                // than null.
                byte[] body = response.getEntity() == null ? new byte[0] : EntityUtils.toByteArray(response.getEntity());
                helper.setResponse(response.getStatusLine().getStatusCode(), response.getAllHeaders(), body);
            }
        } catch (IOException | IllegalArgumentException e) {
            throw new HttpRedirectException(e, 502, "REDIRECT_FAILED");
        }
        return null;
    }
}
