/*
 * Singleton that runs one phase's filters in the loader's order. pre, route and post propagate the
 * first failure as an HttpRedirectException, while error only logs it.
 */
package com.valdanix.xihu.thirdpart.application.redirect;

import com.valdanix.xihu.thirdpart.application.redirect.exceptions.HttpRedirectException;

import lombok.extern.slf4j.Slf4j;

/**
 * 依次执行某一阶段(pre、route、post、error)的过滤器
 */
@Slf4j
public class HttpRedirectProcessor {

    private static final HttpRedirectProcessor INSTANCE = new HttpRedirectProcessor();

    public static HttpRedirectProcessor getInstance() {
        return INSTANCE;
    }

    public void preRoute() throws HttpRedirectException {
        runFilters("pre");
    }

    public void route() throws HttpRedirectException {
        runFilters("route");
    }

    public void postRoute() throws HttpRedirectException {
        runFilters("post");
    }

    /**
     * error 阶段的失败只记日志
     */
    public void error() {
        // Swallowing here keeps a failing error filter from raising a second exception while the
        // first is being reported.
        try {
            runFilters("error");
        } catch (HttpRedirectException e) {
            log.error(e.getMessage(), e);
        }
    }

    /**
     * 某个过滤器失败时抛出其异常，后面的过滤器不再执行
     */
    public void runFilters(String filterType) throws HttpRedirectException {
        for (HttpRedirectFilter filter : FilterLoader.getInstance().getFiltersByType(filterType)) {
            HttpRedirectFilterResult result = filter.runFilter();
            // SUCCESS and SKIPPED both fall through to the next filter; only FAILED ends the loop.
            if (result.getStatus() == ExecutionStatus.FAILED) {
                Throwable t = result.getException();
                // Rethrown as is so its status code and cause survive, e.g. 403
                // REDIRECT_HOST_NOT_ALLOWED from the pre check.
                if (t instanceof HttpRedirectException) {
                    throw (HttpRedirectException) t;
                }
                // Any other throwable becomes a 500 whose cause names the phase and class, e.g.
                // UNCAUGHT_EXCEPTION_IN_POST_FILTER_SendResponseFilter.
                throw new HttpRedirectException(t, 500, "UNCAUGHT_EXCEPTION_IN_" + filterType.toUpperCase() + "_FILTER_" + filter.getClass().getSimpleName());
            }
        }
    }
}
