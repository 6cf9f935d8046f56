/*
 * Starts the logger service as a Spring Boot application that scans both the xihu and dfs.ui
 * package trees, registers with Eureka, and builds Feign clients from the listed API packages. It
 * also turns on transaction management, servlet components from the config package, scheduled
 * tasks, the Spring Cloud Stream Source output binding and MyBatis mappers under dao.mapper, and
 * every bean below depends on this setup.
 */
package com.valdanix.xihu.logger;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.cloud.stream.annotation.EnableBinding;
import org.springframework.cloud.stream.messaging.Source;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * 日志中心
 *
 */
@SpringBootApplication(scanBasePackages={"com.valdanix.xihu","com.valdanix.dfs.ui"})
@EnableEurekaClient
@EnableFeignClients(basePackages = {"com.valdanix.dfs.ui" , "com.valdanix.xihu.logger.api.rpc" , "com.valdanix.xihu.thirdpart","com.valdanix.xihu.permissioncenter.api" ,
        "com.valdanix.xihu.message.api.rpc"})
@EnableTransactionManagement
@ServletComponentScan("com.valdanix.xihu.logger.config")
@EnableScheduling
@EnableBinding(Source.class)
@MapperScan("com.valdanix.xihu.logger.dao.mapper")
public class LoggerApplication {
    // Entry point that hands the command-line arguments to Spring, so they can override configured
    // properties.
    public static void main(String[] args) {
        SpringApplication.run(LoggerApplication.class, args);
    }
}
