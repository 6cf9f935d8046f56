/*
 * Stand-in for the service registry that every service of this tree registers with and finds the
 * others through (Feign names): the served Eureka server, on localhost:8761, registering nothing itself.
 */
package com.valdanix.stubs.eureka;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.server.EnableEurekaServer;

@SpringBootApplication
@EnableEurekaServer
public class EurekaServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(EurekaServerApplication.class, args);
    }
}
