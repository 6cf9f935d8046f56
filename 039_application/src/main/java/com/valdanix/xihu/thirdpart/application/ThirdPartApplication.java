package com.valdanix.xihu.thirdpart.application;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 *@desc : 第三方 启动类
 */
@SpringBootApplication(scanBasePackages = {"com.valdanix.xihu.thirdpart","com.valdanix.dfs"})
@EnableDiscoveryClient
@EnableFeignClients(basePackages = "com.valdanix.dfs.ui")
public class ThirdPartApplication {

    // Scans both the thirdpart and dfs packages so beans from each load, while Feign clients are
    // taken only from com.valdanix.dfs.ui.
    public static void main(String[] args) {
        SpringApplication.run(ThirdPartApplication.class,args) ;
    }
}
