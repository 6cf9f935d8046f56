/*
 * Per-thread state of one redirect: the servlet request and response, any failure, the target host
 * and the upstream reply, filled in by earlier filters and read by later ones.
 */
package com.valdanix.xihu.thirdpart.application.redirect.context;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.Data;

/**
 * 当前线程中一次重定向请求的上下文
 */
@Data
public class HttpRequestContext {

    /**
     * withInitial creates a fresh context on the first get in a thread.
     */
    private static final ThreadLocal<HttpRequestContext> CONTEXT = ThreadLocal.withInitial(HttpRequestContext::new);

    private HttpServletRequest request;
    private HttpServletResponse response;
    private Throwable throwable;
    /**
     * 重定向的目标地址，为 null 时不重定向
     */
    private URL routeHost;
    private int responseStatusCode;
    private List<String[]> responseHeaders = new ArrayList<>();
    private byte[] responseBody;

    public static HttpRequestContext getCurrentContext() {
        return CONTEXT.get();
    }

    /**
     * 是否由重定向返回响应（而不是交给后续过滤器）
     */
    public boolean sendRedirectResponse() {
        return routeHost != null;
    }

    /**
     * Must run when a request ends; otherwise a pooled thread hands the previous request's host,
     * headers and body to the next one.
     */
    public void unset() {
        CONTEXT.remove();
    }
}
