/*
 * Spring configuration giving Feign a retryer, six-second connect and read timeouts, and FULL
 * logging of requests and responses.
 */
package com.valdanix.xihu.logger.api.config;

import feign.Logger;
import feign.Request;
import feign.Retryer;

import java.util.concurrent.TimeUnit;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class FeignConfig {

    /**
     * feign 重试
     */
    @Bean
    public Retryer feignRetryer() {
        // With a maximum attempt count of 0, the Feign default retryer rethrows on the first
        // failure, so failed calls are not retried.
        return new Retryer.Default(
            100,
            TimeUnit.MILLISECONDS.toMillis(10),
            // 最多重试次数
            0
        );
    }

    @Bean
    Request.Options feignOptions() {
        return new Request.Options(6000, 6000);
    }

    /**
     * 更改feign的日志级别，默认，修改为FULL，全部
     */
    @Bean
    public Logger.Level multipartLoggerLevel() {
        return Logger.Level.FULL;
    }
}
