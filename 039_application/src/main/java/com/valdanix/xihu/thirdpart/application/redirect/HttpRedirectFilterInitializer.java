/*
 * Moves the named filters into the registry: on start it points the loader at the given registry
 * and registers each filter under its key, and on shutdown it removes exactly those keys.
 */
package com.valdanix.xihu.thirdpart.application.redirect;

import com.valdanix.xihu.thirdpart.application.redirect.filter.FilterRegistry;

import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

/**
 * 启动时把 Spring 中的过滤器 bean 注册进 FilterRegistry，关闭时移除
 */
public class HttpRedirectFilterInitializer {

    private final Map<String, HttpRedirectFilter> filters;
    private final FilterLoader filterLoader;
    private final FilterRegistry filterRegistry;

    public HttpRedirectFilterInitializer(Map<String, HttpRedirectFilter> filters, FilterLoader filterLoader, FilterRegistry filterRegistry) {
        this.filters = filters;
        this.filterLoader = filterLoader;
        this.filterRegistry = filterRegistry;
    }

    @PostConstruct
    public void contextInitialized() {
        // Set first so the loader reads the same map the filters are put into.
        filterLoader.setFilterRegistry(filterRegistry);
        filters.forEach(filterRegistry::put);
    }

    @PreDestroy
    public void contextDestroyed() {
        filters.keySet().forEach(filterRegistry::remove);
    }
}
