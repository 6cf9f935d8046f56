package com.valdanix.xihu.thirdpart.application.redirect.filter;

import com.valdanix.xihu.thirdpart.application.redirect.HttpRedirectFilter;
import com.valdanix.xihu.thirdpart.application.redirect.ProxyRequestHelper;
import com.valdanix.xihu.thirdpart.application.redirect.context.HttpRequestContext;
import com.valdanix.xihu.thirdpart.application.redirect.exceptions.HttpRedirectException;

import java.net.MalformedURLException;
import java.net.URL;

import org.springframework.util.StringUtils;

/**
 * pre：请求带 redirectUrl 参数时，检查并记下重定向目标；不带时交给后续过滤器
 */
public class RedirectCheckFilter extends HttpRedirectFilter {

    @Override
    public String filterType() {
        return "pre";
    }

    @Override
    public int filterOrder() {
        return 0;
    }

    @Override
    public boolean shouldFilter() {
        return true;
    }

    @Override
    public Object run() throws HttpRedirectException {
        HttpRequestContext ctx = HttpRequestContext.getCurrentContext();
        String target = ctx.getRequest().getParameter(ProxyRequestHelper.REDIRECT_URL_PARAM);
        if (StringUtils.hasText(target)) {
            try {
                ctx.setRouteHost(new URL(target));
            } catch (MalformedURLException e) {
                throw new HttpRedirectException(e, 400, "INVALID_REDIRECT_URL");
            }
        }
        return null;
    }
}
