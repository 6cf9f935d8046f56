/*
 * Registers two RestTemplate beans, one with the default request factory and one built on
 * HttpsClientRequestFactory.
 */
package com.valdanix.xihu.thirdpart.application.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

/**
 * restTemplate：普通请求；httpsRestTemplate：对接 https 平台（证书由 JVM 信任库校验）
 */
@Configuration
public class RestTemplateConfig {

    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }

    /**
     * Both beans share one type, so an injection point must pick one by bean name or qualifier; a
     * plain by-type lookup finds two candidates.
     */
    @Bean
    public RestTemplate httpsRestTemplate() {
        return new RestTemplate(new HttpsClientRequestFactory());
    }
}
