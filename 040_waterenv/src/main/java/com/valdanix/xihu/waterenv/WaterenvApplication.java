package com.valdanix.xihu.waterenv;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * 水环境服务。Feign clients of basicinfo, ewc and hms are created from their api packages; the
 * task package runs on @Scheduled; the stream channels are bound by the message package's configs.
 */
@SpringBootApplication(scanBasePackages = "com.valdanix.xihu")
@EnableEurekaClient
@EnableFeignClients(basePackages = { "com.valdanix.xihu.basicinfo.api", "com.valdanix.xihu.ewc.api.rpc",
        "com.valdanix.xihu.hms.api.rpc" })
@EnableTransactionManagement
@EnableScheduling
@MapperScan("com.valdanix.xihu.waterenv.dao.mapper")
public class WaterenvApplication {

    public static void main(String[] args) {
        SpringApplication.run(WaterenvApplication.class, args);
    }
}
