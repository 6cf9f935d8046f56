/*
 * Base for filters that pair a type string and a numeric order with the shouldFilter()/run() pair.
 * runFilter() wraps one execution into a status result, and compareTo() makes filters sortable by
 * their order.
 */
package com.valdanix.xihu.thirdpart.application.redirect;

/**
 * 具体执行方法筛选器
 */
public abstract class HttpRedirectFilter implements IHttpRedirectFilter, Comparable<HttpRedirectFilter> {

    /**
     * 过滤器类型（pre、route、post、error）
     *
     * @return
     */
    public abstract String filterType();

    /**
     * 过滤器执行顺序
     *
     * @return
     */
    public abstract int filterOrder();

    /**
     * runFilter执行实际的filter业务逻辑
     *
     * @return 过滤器执行结果，
     */
    public HttpRedirectFilterResult runFilter() {
        HttpRedirectFilterResult result = new HttpRedirectFilterResult();
        // A false result skips run() entirely and yields SKIPPED instead of SUCCESS or FAILED.
        if (shouldFilter()) {
            try {
                Object res = run();
                result = new HttpRedirectFilterResult(res, ExecutionStatus.SUCCESS);
            } catch (Throwable e) {
                result = new HttpRedirectFilterResult(ExecutionStatus.FAILED);
                result.setException(e);
            }
        } else {
            result = new HttpRedirectFilterResult(ExecutionStatus.SKIPPED);
        }

        return result;
    }

    @Override
    public int compareTo(HttpRedirectFilter filter) {
        // Sorting is ascending: a filter of order 1 precedes one of order 5, and equal orders
        // compare as 0.
        return Integer.compare(this.filterOrder(), filter.filterOrder());
    }

}
