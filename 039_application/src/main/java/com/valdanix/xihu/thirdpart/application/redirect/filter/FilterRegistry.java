/*
 * Process-wide name-to-filter map that HttpRedirectFilterInitializer fills and FilterLoader reads.
 */
package com.valdanix.xihu.thirdpart.application.redirect.filter;

import com.valdanix.xihu.thirdpart.application.redirect.HttpRedirectFilter;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 已注册的重定向过滤器（按名称）
 */
public class FilterRegistry {

    private static final FilterRegistry INSTANCE = new FilterRegistry();

    /**
     * ConcurrentHashMap lets registration and lookups run from different threads without locking;
     * it rejects null keys and values with NullPointerException, and a put under an existing name
     * replaces the earlier filter.
     */
    private final Map<String, HttpRedirectFilter> filters = new ConcurrentHashMap<>();

    public static FilterRegistry instance() {
        return INSTANCE;
    }

    public void put(String key, HttpRedirectFilter filter) {
        filters.put(key, filter);
    }

    public HttpRedirectFilter remove(String key) {
        return filters.remove(key);
    }

    /**
     * Returns the live values view, so later puts and removes show through it.
     */
    public Collection<HttpRedirectFilter> getAllFilters() {
        return filters.values();
    }
}
