package com.valdanix.xihu.epms;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * Component scan also takes in com.valdanix.dfs.ui, while Feign clients are registered only from the
 * two listed packages.
 */
@SpringBootApplication(scanBasePackages = { "com.valdanix.xihu", "com.valdanix.dfs.ui" })
@EnableEurekaClient
@EnableFeignClients(basePackages = { "com.valdanix.dfs.ui", "com.valdanix.xihu.basicinfo.api" })
@MapperScan("com.valdanix.xihu.epms.dao.mapper")
public class EpmsApplication {

    public static void main(String[] args) {
        SpringApplication.run(EpmsApplication.class, args);
    }
}
