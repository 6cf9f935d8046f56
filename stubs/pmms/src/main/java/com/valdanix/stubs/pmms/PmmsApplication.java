/*
 * Stand-in for the pmms service (patrol and maintenance) that 032_api's PatPlanFeignClient calls
 * (Feign name "pmms"): a Spring Boot app registered in Eureka as "pmms".
 */
package com.valdanix.stubs.pmms;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class PmmsApplication {

    public static void main(String[] args) {
        SpringApplication.run(PmmsApplication.class, args);
    }
}
