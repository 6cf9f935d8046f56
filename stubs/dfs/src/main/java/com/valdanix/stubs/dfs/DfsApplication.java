/*
 * Stand-in for the dfs file service that 001_ui's IFileRecordFeignClient calls (Feign name "dfs"):
 * a Spring Boot app registered in Eureka as "dfs".
 */
package com.valdanix.stubs.dfs;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class DfsApplication {

    public static void main(String[] args) {
        SpringApplication.run(DfsApplication.class, args);
    }
}
