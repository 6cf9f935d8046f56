/*
 * First pre-phase filter. It reads the redirect parameter and, when present, parses it and checks
 * its authority against the configured allow list before storing it as the route host. Any failure
 * becomes an HttpRedirectException that aborts the pre phase.
 */
package com.valdanix.xihu.thirdpart.application.redirect.filter;

import com.valdanix.xihu.thirdpart.application.redirect.HttpRedirectFilter;
import com.valdanix.xihu.thirdpart.application.redirect.ProxyRequestHelper;
import com.valdanix.xihu.thirdpart.application.redirect.context.HttpRequestContext;
import com.valdanix.xihu.thirdpart.application.redirect.exceptions.HttpRedirectException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;

/**
 * pre：请求带 redirectUrl 参数时，检查并记下重定向目标（只允许 redirect.allowed-hosts 中的主机）；不带时交给后续过滤器
 */
public class RedirectCheckFilter extends HttpRedirectFilter {

    /**
     * 允许重定向到的主机（URL 的 host:port），即对接的外部平台
     */
    @Value("${redirect.allowed-hosts}")
    private List<String> allowedHosts;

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
        // A blank or absent parameter leaves routeHost null, so sendRedirectResponse stays false.
        if (StringUtils.hasText(target)) {
            try {
                URL url = new URL(target);
                // getAuthority is host plus any port and user info, so a URL with port 8080 must
                // be listed as host:8080; an entry without the port matches only URLs that also
                // omit it.
                if (!allowedHosts.contains(url.getAuthority())) {
                    throw new HttpRedirectException("host not allowed: " + url.getAuthority(), 403, "REDIRECT_HOST_NOT_ALLOWED");
                }
                ctx.setRouteHost(url);
            } catch (MalformedURLException e) {
                // Text with no scheme, such as abc, lands here as a 400.
                throw new HttpRedirectException(e, 400, "INVALID_REDIRECT_URL");
            }
        }
        return null;
    }
}
