package com.valdanix.xihu.mwms;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 *
 * @Description 入口
 *
 */
@SpringBootApplication(scanBasePackages = "com.valdanix.xihu")
@EnableEurekaClient
@EnableFeignClients(basePackages = {"com.valdanix.xihu.ewc.api.rpc", "com.valdanix.xihu.basicinfo.api",
                                    "com.valdanix.xihu.logger.api.rpc"})
@MapperScan("com.valdanix.xihu.mwms.dao.mapper")
public class MwmsApplication {

    // Component scanning covers all of com.valdanix.xihu. Feign clients are picked up only from the
    // three listed API packages.
    public static void main(String[] args) {
        SpringApplication.run(MwmsApplication.class, args);
    }

}
