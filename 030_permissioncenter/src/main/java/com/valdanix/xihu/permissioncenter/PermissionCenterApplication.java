/*
 * Starts the permission center as a Spring Boot service. It scans components under
 * com.valdanix.xihu and registers with Eureka. It builds Feign clients from the basic-info and
 * logger API packages, loads MyBatis mappers from dao.mapper and servlet components from the
 * common druid package, and turns on transactions and scheduled tasks.
 */
package com.valdanix.xihu.permissioncenter;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@SpringBootApplication(scanBasePackages = "com.valdanix.xihu")
@EnableEurekaClient
@EnableFeignClients(basePackages = {"com.valdanix.xihu.basicinfo.api","com.valdanix.xihu.logger.api.rpc"})
@EnableTransactionManagement
@EnableScheduling
@MapperScan("com.valdanix.xihu.permissioncenter.dao.mapper")
@ServletComponentScan(value = "com.valdanix.xihu.common.druid")
public class PermissionCenterApplication {

    public static void main(String[] args) {
        SpringApplication.run(PermissionCenterApplication.class, args);
    }
}
