/*
 * Singleton that answers which filters belong to a phase by reading the registry it currently
 * holds.
 */
package com.valdanix.xihu.thirdpart.application.redirect;

import com.valdanix.xihu.thirdpart.application.redirect.filter.FilterRegistry;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 按类型取已注册的过滤器，按 filterOrder 升序
 */
public class FilterLoader {

    private static final FilterLoader INSTANCE = new FilterLoader();

    /**
     * Defaults to the global registry; HttpRedirectFilterInitializer replaces it at startup.
     */
    private FilterRegistry filterRegistry = FilterRegistry.instance();

    public static FilterLoader getInstance() {
        return INSTANCE;
    }

    public void setFilterRegistry(FilterRegistry filterRegistry) {
        this.filterRegistry = filterRegistry;
    }

    /**
     * The registry's map has no iteration order, so sorted() is what fixes the sequence; it uses
     * the filters' natural ordering, so they must be Comparable or sorting throws
     * ClassCastException.
     */
    public List<HttpRedirectFilter> getFiltersByType(String filterType) {
        return filterRegistry.getAllFilters().stream()
                .filter(f -> filterType.equals(f.filterType()))
                .sorted()
                .collect(Collectors.toList());
    }
}
