package com.valdanix.xihu.epms.config;

import javax.sql.DataSource;

import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

/**
 * The service's database (spring.datasource); ENode's store (enodeDataSource) and the denormalizers
 * (epmsDatasource) use the same one.
 */
@Configuration
public class DataSourceConfig {

    @Primary
    @Bean(name = {"epmsDatasource", "enodeDataSource"})
    public DataSource epmsDatasource(DataSourceProperties properties) {
        return properties.initializeDataSourceBuilder().build();
    }
}
