package com.valdanix.xihu.thirdpart.application.config;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

/**
 * RestTemplate 请求工厂：https 连接用 JDK 默认的证书和主机名校验（自签证书的平台由 JVM 信任库 javax.net.ssl.trustStore 信任），http 连接照常
 */
public class HttpsClientRequestFactory extends SimpleClientHttpRequestFactory {
}
