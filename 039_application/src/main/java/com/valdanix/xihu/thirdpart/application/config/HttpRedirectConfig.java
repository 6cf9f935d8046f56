/*
 * Wires an HTTP redirect filter pipeline into Spring. Four filter beans are declared here. The
 * nested configuration gathers every HttpRedirectFilter bean from the context and passes it, with
 * the FilterLoader and FilterRegistry returned by static accessors, to an
 * HttpRedirectFilterInitializer. Separately, a HttpRedirectServletFilter is registered for every
 * request path.
 */
package com.valdanix.xihu.thirdpart.application.config;

import com.valdanix.xihu.thirdpart.application.redirect.FilterLoader;
import com.valdanix.xihu.thirdpart.application.redirect.HttpRedirectFilter;
import com.valdanix.xihu.thirdpart.application.redirect.HttpRedirectFilterInitializer;
import com.valdanix.xihu.thirdpart.application.redirect.ProxyRequestHelper;
import com.valdanix.xihu.thirdpart.application.redirect.filter.FilterRegistry;
import com.valdanix.xihu.thirdpart.application.redirect.filter.HttpRedirectServletFilter;
import com.valdanix.xihu.thirdpart.application.redirect.filter.RedirectCheckFilter;
import com.valdanix.xihu.thirdpart.application.redirect.filter.SendErrorFilter;
import com.valdanix.xihu.thirdpart.application.redirect.filter.SendResponseFilter;
import com.valdanix.xihu.thirdpart.application.redirect.filter.SimpleRouteFilter;
import com.valdanix.xihu.thirdpart.application.redirect.httpclient.ApacheHttpClientConnectionManagerFactory;
import com.valdanix.xihu.thirdpart.application.redirect.properties.HostProperties;

import javax.annotation.Resource;

import java.util.Map;

import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class HttpRedirectConfig {

    @Bean
    public RedirectCheckFilter initRedirectCheckFilter() {
        return new RedirectCheckFilter();
    }

    @Bean
    public SimpleRouteFilter initSimpleRouteFilter() {
        // All three arguments are created with new rather than injected, so this filter never
        // receives a HostProperties bean bound from configuration.
        return new SimpleRouteFilter(new HostProperties(), new ProxyRequestHelper(), new ApacheHttpClientConnectionManagerFactory());
    }

    @Bean
    public SendResponseFilter initSendResponseFilter() {
        return new SendResponseFilter();
    }

    @Bean
    public SendErrorFilter initSendErrorFilter() {
        return new SendErrorFilter();
    }


    @Configuration
    protected static class HttpRedirectFilterConfiguration {
        @Resource
        private Map<String, HttpRedirectFilter> filters;

        @Bean
        public HttpRedirectFilterInitializer zuulFilterInitializer() {
            // The loader and registry come from static accessors, not from the application
            // context, so they are not Spring-managed beans.
            FilterLoader filterLoader = FilterLoader.getInstance();
            FilterRegistry filterRegistry = FilterRegistry.instance();
            return new HttpRedirectFilterInitializer(filters, filterLoader, filterRegistry);
        }
    }

    @Bean
    public FilterRegistrationBean filterRegistration() {
        // The servlet filter is built with new, so it gets no injected dependencies. Order 1000
        // places it after registered filters that have smaller order values.
        FilterRegistrationBean filterRegistration = new FilterRegistrationBean(new HttpRedirectServletFilter());
        filterRegistration.addUrlPatterns(new String[]{"/*"});      // 全匹配拦截
        filterRegistration.setName("HttpRedirectServletFilter");
        filterRegistration.setOrder(1000);                              //设置顺序int值越大，优先级越低。
        return filterRegistration;
    }

}
