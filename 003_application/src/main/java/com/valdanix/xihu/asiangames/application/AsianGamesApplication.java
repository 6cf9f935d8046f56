/*
 * Boots the service as a Spring Boot application. It registers with Eureka, exposes the MyBatis
 * mappers in the dao.mapper package, calls other services through Feign clients and runs
 * transactional methods. Binding Source lets it publish to the Spring Cloud Stream output channel.
 */
package com.valdanix.xihu.asiangames.application;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.cloud.stream.annotation.EnableBinding;
import org.springframework.cloud.stream.messaging.Source;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Component scanning covers this module plus several shared API packages, so beans from those
 * packages join this context; removing a package here drops its beans.
 */
@SpringBootApplication(scanBasePackages = {"com.valdanix.xihu.asiangames", "com.valdanix.xihu.basicinfo.api", "com.valdanix.dfs.ui","com.valdanix.xihu.logger.api"})
@EnableEurekaClient
@MapperScan("com.valdanix.xihu.asiangames.application.dao.mapper")
@EnableFeignClients(basePackages = {"com.valdanix.dfs.ui","com.valdanix.xihu.basicinfo.api","com.valdanix.xihu.message.api.rpc","com.valdanix.xihu.logger.api.rpc"})
@EnableTransactionManagement
@EnableBinding(Source.class)// 这个为发送配置
public class AsianGamesApplication {
    public static void main(String[] args) {
        SpringApplication.run(AsianGamesApplication.class, args);
    }
}
