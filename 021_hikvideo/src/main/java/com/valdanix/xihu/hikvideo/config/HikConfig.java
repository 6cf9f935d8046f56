/*
 * Registers one ArtemisConfig bean whose fields Spring binds from configuration properties that
 * start with the hik prefix, so it can be injected elsewhere.
 */
package com.valdanix.xihu.hikvideo.config;

import com.hikvision.artemis.sdk.config.ArtemisConfig;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 海康视频配置
 *
 */
@Configuration
public class HikConfig {

    @Bean
    @ConfigurationProperties(prefix = "hik")
    public ArtemisConfig artemisConfig(){
        return new ArtemisConfig();
    }
}
