/*
 * Boots the Spring Boot service that serves the Artemis video endpoints, registers it with service
 * discovery and builds Feign clients only from the logger RPC package.
 */
package com.valdanix.xihu.hikvideo;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;

@SpringBootApplication
@EnableDiscoveryClient
@EnableFeignClients(basePackages = {"com.valdanix.xihu.logger.api.rpc"})
public class HikVideoApplication {

    public static void main(String[] args) {
        SpringApplication.run(HikVideoApplication.class, args);
    }
}
