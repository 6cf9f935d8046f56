/*
 * Exposes one hutool Snowflake id generator whose worker and datacenter ids come from the
 * distribution.machineId and distribution.datacenterId properties.
 */
package com.valdanix.xihu.epms.config;

import cn.hutool.core.lang.Snowflake;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 分布式id生成器
 **/
@Configuration
public class IdGeneratorConfig {

    @Value("${distribution.datacenterId}")
    private long datacenterId;
    @Value("${distribution.machineId}")
    private long machineId;

    @Bean
    public Snowflake snowflake(){
        return new Snowflake(machineId,datacenterId);
    }
}
