/*
 * Connects servlet requests to the redirect processing: init stores the request and a wrapped
 * response in the current HttpRequestContext, and preRoute, route, postRoute and error each
 * delegate to the shared HttpRedirectProcessor instance. The runner holds no state itself. init
 * has to run before the phase methods so the context is filled in when they run.
 */
package com.valdanix.xihu.thirdpart.application.redirect;

import com.valdanix.xihu.thirdpart.application.redirect.context.HttpRequestContext;
import com.valdanix.xihu.thirdpart.application.redirect.exceptions.HttpRedirectException;
import com.valdanix.xihu.thirdpart.application.redirect.http.HttpServletResponseWrapper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class HttpRedirectRunner {

    public void init(HttpServletRequest servletRequest, HttpServletResponse servletResponse) {
        // The filter that drives this runner calls unset on this same context in its finally
        // block, so what is set here lasts only for one filter pass.
        HttpRequestContext ctx = HttpRequestContext.getCurrentContext();
        ctx.setRequest(servletRequest);
        ctx.setResponse(new HttpServletResponseWrapper(servletResponse));
    }


    public void postRoute() throws HttpRedirectException {
        HttpRedirectProcessor.getInstance().postRoute();
    }


    public void route() throws HttpRedirectException {
        HttpRedirectProcessor.getInstance().route();
    }

    public void preRoute() throws HttpRedirectException {
        HttpRedirectProcessor.getInstance().preRoute();
    }

    public void error() {
        HttpRedirectProcessor.getInstance().error();
    }
}
