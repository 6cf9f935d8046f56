/*
 * Boots the hms service as a Spring Boot application. It scans components under two package roots,
 * registers with Eureka, and creates Feign clients from five packages. It also enables
 * annotation-driven transactions and registers the MyBatis mappers found in the dao.mapper
 * package.
 */
package com.valdanix.xihu.hms;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@SpringBootApplication(scanBasePackages = { "com.valdanix.xihu", "com.valdanix.dfs.ui" })
@EnableEurekaClient
@EnableFeignClients(basePackages = { "com.valdanix.dfs.ui", "com.valdanix.xihu.ewc.api.rpc",
        "com.valdanix.xihu.basicinfo.api", "com.valdanix.xihu.message.api.rpc", "com.valdanix.xihu.logger.api.rpc" })
@EnableTransactionManagement
@MapperScan("com.valdanix.xihu.hms.dao.mapper")
public class HmsApplication {

    public static void main(String[] args) {
        SpringApplication.run(HmsApplication.class, args);
    }
}
