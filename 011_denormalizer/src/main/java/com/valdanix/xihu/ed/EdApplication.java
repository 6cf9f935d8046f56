package com.valdanix.xihu.ed;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;

/**
 * The event-dispatch service: commands go through ENode (ENodeBeanConfig) to the EventDomain
 * aggregate, and EventDenormalizer writes SERV_EVENT and SERV_EVENT_SITUATION, which the feign
 * endpoints read.
 */
@SpringBootApplication(scanBasePackages = { "com.valdanix.xihu" })
@EnableEurekaClient
public class EdApplication {

    public static void main(String[] args) {
        SpringApplication.run(EdApplication.class, args);
    }
}
