/*
 * Supplies the retry, timeout and logging beans used by Feign clients that name this
 * configuration.
 */
package com.valdanix.xihu.logger.config;

import feign.Logger;
import feign.Request;
import feign.Retryer;

import java.util.concurrent.TimeUnit;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration("loggerFeignConfig")
public class FeignConfig {

    @Bean
    public Retryer feignRetryer() {
        // Waits 200 ms before the first retry, backs off to at most 10 s between tries, and stops
        // after 10 attempts.
        return new Retryer.Default(200, TimeUnit.SECONDS.toMillis(10), 10);
    }


    @Bean
    Request.Options feignOptions() {
        // Sets both the connect and read timeouts to 6000 ms.
        return new Request.Options(6000, 6000);
    }

    /**
     * log Logger.Level.FULL
     */
    @Bean
    public Logger.Level multipartLoggerLevel() {
        return Logger.Level.FULL;
    }
}
