/*
 * Intercepts requests whose URI starts with /redirect and runs them through the redirect phases:
 * init, preRouting, then routing and postRouting. All other requests go straight down the filter
 * chain. After preRouting, if the context reports that no redirect response is needed, the request
 * is also handed to the rest of the chain. A phase failure is stored in the context and passed to
 * error. postRouting still runs after a preRouting or routing failure, and any other throwable is
 * wrapped as a 500 HttpRedirectException. The context is unset in finally on every intercepted
 * request, including the early returns.
 */
package com.valdanix.xihu.thirdpart.application.redirect.filter;

import com.valdanix.xihu.thirdpart.application.redirect.HttpRedirectRunner;
import com.valdanix.xihu.thirdpart.application.redirect.context.HttpRequestContext;
import com.valdanix.xihu.thirdpart.application.redirect.exceptions.HttpRedirectException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.IOException;

public class HttpRedirectServletFilter implements Filter {

    /**
     * Created once in init and reused for every request; because the runner has no fields,
     * per-request data travels only through HttpRequestContext.
     */
    private HttpRedirectRunner httpRedirectRunner;

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        httpRedirectRunner = new HttpRedirectRunner();
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest httpServletRequest = (HttpServletRequest) request;
        // 判断请求路径是否以/redirect开头，如果是才进行处理，否则直接放行
        if (httpServletRequest.getRequestURI().startsWith("/redirect")) {
            try {
                init((HttpServletRequest) request, (HttpServletResponse) response);
                try {
                    preRouting();
                } catch (HttpRedirectException e) {
                    error(e);
                    // postRouting still runs after a failed preRouting; if it throws here, the
                    // exception reaches the outer catch and is reported as a 500.
                    postRouting();
                    return;
                }
                // 无需返回重定向响应时，交给后续过滤器处理
                if (!HttpRequestContext.getCurrentContext().sendRedirectResponse()) {
                    // The context is still cleared by the finally block after the chain returns.
                    chain.doFilter(request, response);
                    return;
                }

                try {
                    routing();
                } catch (HttpRedirectException e) {
                    error(e);
                    postRouting();
                    return;
                }

                try {
                    postRouting();
                } catch (HttpRedirectException e) {
                    error(e);
                    // After a postRouting failure only error runs; postRouting is not repeated.
                    return;
                }
            } catch (Throwable e) {
                // Catches everything else, including exceptions from chain.doFilter and from
                // postRouting inside the error paths, and reports it as status 500 with the
                // exception's class name appended to the code.
                error(new HttpRedirectException(e, 500, "UNCAUGHT_EXCEPTION_FROM_FILTER_" + e.getClass().getName()));
            } finally {
                HttpRequestContext.getCurrentContext().unset();
            }
        } else {
            chain.doFilter(request, response);
        }
    }

    @Override
    public void destroy() {

    }

    void postRouting() throws HttpRedirectException {
        httpRedirectRunner.postRoute();
    }

    void routing() throws HttpRedirectException {
        httpRedirectRunner.route();
    }

    void preRouting() throws HttpRedirectException {
        httpRedirectRunner.preRoute();
    }

    void init(HttpServletRequest servletRequest, HttpServletResponse servletResponse) {
        httpRedirectRunner.init(servletRequest, servletResponse);
    }

    void error(HttpRedirectException e) {
        // The runner's error takes no argument and so receives the exception only through the
        // context, which is why the throwable must be stored first.
        HttpRequestContext.getCurrentContext().setThrowable(e);
        httpRedirectRunner.error();
    }
}
