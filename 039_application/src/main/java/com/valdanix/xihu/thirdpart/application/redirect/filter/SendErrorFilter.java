/*
 * Error-phase filter that, when the context holds a failure, writes it as a JSON Result.fail body
 * with the exception's status code.
 */
package com.valdanix.xihu.thirdpart.application.redirect.filter;

import com.alibaba.fastjson.JSON;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.application.redirect.HttpRedirectFilter;
import com.valdanix.xihu.thirdpart.application.redirect.context.HttpRequestContext;
import com.valdanix.xihu.thirdpart.application.redirect.exceptions.HttpRedirectException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletResponse;

/**
 * error：以异常的状态码返回 Result.fail(原因: 消息)
 */
public class SendErrorFilter extends HttpRedirectFilter {

    @Override
    public String filterType() {
        return "error";
    }

    @Override
    public int filterOrder() {
        return 0;
    }

    @Override
    public boolean shouldFilter() {
        return HttpRequestContext.getCurrentContext().getThrowable() != null;
    }

    @Override
    public Object run() throws HttpRedirectException {
        HttpRequestContext ctx = HttpRequestContext.getCurrentContext();
        // The stored throwable must be an HttpRedirectException; any other type makes this cast
        // throw ClassCastException.
        HttpRedirectException e = (HttpRedirectException) ctx.getThrowable();
        HttpServletResponse response = ctx.getResponse();
        // Status and content type are set before the body, because once flushBuffer commits the
        // response they can no longer change.
        response.setStatus(e.getStatusCode());
        response.setContentType("application/json;charset=UTF-8");
        try {
            // A 403 from the host check produces Result.fail("REDIRECT_HOST_NOT_ALLOWED: host not
            // allowed: h:8080").
            response.getOutputStream().write(JSON.toJSONString(Result.fail(e.getErrorCause() + ": " + e.getMessage())).getBytes(StandardCharsets.UTF_8));
            response.flushBuffer();
        } catch (IOException ex) {
            // Since this runs in the error phase, the processor only logs this exception.
            throw new HttpRedirectException(ex, 500, "SEND_ERROR_FAILED");
        }
        return null;
    }
}
