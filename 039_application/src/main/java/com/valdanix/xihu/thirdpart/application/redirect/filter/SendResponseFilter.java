/*
 * Late post-phase filter that replays the upstream reply stored in the context onto the servlet
 * response.
 */
package com.valdanix.xihu.thirdpart.application.redirect.filter;

import com.valdanix.xihu.thirdpart.application.redirect.HttpRedirectFilter;
import com.valdanix.xihu.thirdpart.application.redirect.context.HttpRequestContext;
import com.valdanix.xihu.thirdpart.application.redirect.exceptions.HttpRedirectException;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * post：把转发得到的状态码、响应头和响应体写回调用方
 */
public class SendResponseFilter extends HttpRedirectFilter {

    @Override
    public String filterType() {
        return "post";
    }

    @Override
    public int filterOrder() {
        // An order of 1000 places it after post filters with lower orders, so they can still
        // adjust the stored reply.
        return 1000;
    }

    @Override
    public boolean shouldFilter() {
        HttpRequestContext ctx = HttpRequestContext.getCurrentContext();
        // Skips when a failure is stored, leaving the response to the error phase, or when no
        // upstream body was captured.
        return ctx.getThrowable() == null && ctx.getResponseBody() != null;
    }

    @Override
    public Object run() throws HttpRedirectException {
        HttpRequestContext ctx = HttpRequestContext.getCurrentContext();
        HttpServletResponse response = ctx.getResponse();
        response.setStatus(ctx.getResponseStatusCode());
        // Headers go on before the body is written, since they cannot be added once the response
        // is committed.
        ctx.getResponseHeaders().forEach(h -> response.addHeader(h[0], h[1]));
        try {
            response.getOutputStream().write(ctx.getResponseBody());
            response.flushBuffer();
        } catch (IOException e) {
            throw new HttpRedirectException(e, 500, "SEND_RESPONSE_FAILED");
        }
        return null;
    }
}
