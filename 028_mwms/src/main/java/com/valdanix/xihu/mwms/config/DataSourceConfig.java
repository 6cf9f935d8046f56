/*
 * Defines two Druid connection pools, each built empty and then filled by Spring from its own
 * property prefix. The primary pool is the one injected wherever a single DataSource is asked for
 * without a name; Quartz is pointed at the second.
 */
package com.valdanix.xihu.mwms.config;

import com.alibaba.druid.spring.boot.autoconfigure.DruidDataSourceBuilder;

import javax.sql.DataSource;

import org.springframework.boot.autoconfigure.quartz.QuartzDataSource;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

@Configuration
public class DataSourceConfig {

    @Bean(name = "dataSource")
    @ConfigurationProperties(prefix = "datasource.druid0")
    @Primary
    public DataSource dataSource(){
        return DruidDataSourceBuilder.create().build();
    }

    @Bean("myDS")
    @ConfigurationProperties(prefix = "datasource.druid1")
    @QuartzDataSource
    public DataSource enodeDataSource(){
        return DruidDataSourceBuilder.create().build();
    }
}
