/*
 * Prepares what a forwarded call needs: the caller's headers minus connection-level ones, and the
 * query string minus the redirect parameter. On the way back it stores the upstream status,
 * headers and body in the current thread's HttpRequestContext, where SendResponseFilter picks them
 * up.
 */
package com.valdanix.xihu.thirdpart.application.redirect;

import com.valdanix.xihu.thirdpart.application.redirect.context.HttpRequestContext;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.Header;

/**
 * 转发时请求头、查询串和响应的处理
 */
public class ProxyRequestHelper {

    /**
     * 请求里指明重定向目标的参数
     */
    public static final String REDIRECT_URL_PARAM = "redirectUrl";

    /**
     * 由连接本身决定、不随转发带过去的头
     */
    private static final List<String> IGNORED_HEADERS = Arrays.asList("host", "connection", "content-length", "transfer-encoding", "keep-alive");

    /**
     * Matches names case-insensitively against the ignored list and emits one name-value pair per
     * value, so a header sent twice yields two entries.
     */
    public List<String[]> buildRequestHeaders(HttpServletRequest request) {
        List<String[]> headers = new ArrayList<>();
        for (String name : Collections.list(request.getHeaderNames())) {
            if (!IGNORED_HEADERS.contains(name.toLowerCase())) {
                for (String value : Collections.list(request.getHeaders(name))) {
                    headers.add(new String[]{name, value});
                }
            }
        }
        return headers;
    }

    /**
     * 去掉重定向参数后的查询串，以 ? 开头；没有参数时为空串
     */
    public String buildQueryString(Map<String, String[]> params) {
        StringBuilder sb = new StringBuilder();
        // Order follows the map's iteration; for a=[1,2], redirectUrl=[...], b=[x y] the result is
        // ?a=1&a=2&b=x+y, since URLEncoder turns spaces into +.
        params.forEach((name, values) -> {
            if (!REDIRECT_URL_PARAM.equals(name)) {
                for (String value : values) {
                    sb.append(sb.length() == 0 ? '?' : '&').append(URLEncoder.encode(name, StandardCharsets.UTF_8))
                            .append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
                }
            }
        });
        return sb.toString();
    }

    public void setResponse(int status, Header[] headers, byte[] body) {
        HttpRequestContext ctx = HttpRequestContext.getCurrentContext();
        ctx.setResponseStatusCode(status);
        // Upstream connection-level headers are dropped too; the rest are appended to the
        // context's list rather than replacing it.
        for (Header header : headers) {
            if (!IGNORED_HEADERS.contains(header.getName().toLowerCase())) {
                ctx.getResponseHeaders().add(new String[]{header.getName(), header.getValue()});
            }
        }
        ctx.setResponseBody(body);
    }
}
