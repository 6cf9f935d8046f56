/*
 * Each call creates a fresh pooling connection manager, capped at maxTotalConnections across all
 * targets and maxPerRouteConnections per target route; SimpleRouteFilter builds its client from
 * one.
 */
package com.valdanix.xihu.thirdpart.application.redirect.httpclient;

import org.apache.http.conn.HttpClientConnectionManager;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * 转发用的连接池
 */
public class ApacheHttpClientConnectionManagerFactory {

    public HttpClientConnectionManager newConnectionManager(int maxTotalConnections, int maxPerRouteConnections) {
        PoolingHttpClientConnectionManager manager = new PoolingHttpClientConnectionManager();
        manager.setMaxTotal(maxTotalConnections);
        manager.setDefaultMaxPerRoute(maxPerRouteConnections);
        return manager;
    }
}
