/*
 * Pool sizes and timeouts read by SimpleRouteFilter's constructor; Lombok @Data generates the
 * getters and setters that bind them.
 */
package com.valdanix.xihu.thirdpart.application.redirect.properties;

import lombok.Data;

/**
 * 转发用的连接池和超时设置
 */
@Data
public class HostProperties {

    private int maxTotalConnections = 200;
    private int maxPerRouteConnections = 20;
    private int connectTimeoutMillis = 2000;
    private int socketTimeoutMillis = 10000;
}
