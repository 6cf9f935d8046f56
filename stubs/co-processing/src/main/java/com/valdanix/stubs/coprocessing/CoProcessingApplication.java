/*
 * Stand-in for the workflow (process engine) service that 004_basicinfo's FlowableApi calls
 * (Feign name "co-processing"): a Spring Boot app registered in Eureka as "co-processing".
 */
package com.valdanix.stubs.coprocessing;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class CoProcessingApplication {

    public static void main(String[] args) {
        SpringApplication.run(CoProcessingApplication.class, args);
    }
}
