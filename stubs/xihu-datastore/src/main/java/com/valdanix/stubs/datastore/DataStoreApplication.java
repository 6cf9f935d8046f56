/*
 * Stand-in for the monitoring data-store service that 004_basicinfo's DataStoreApi calls (Feign name
 * "xihu-datastore"): a Spring Boot app registered in Eureka as "xihu-datastore".
 */
package com.valdanix.stubs.datastore;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class DataStoreApplication {

    public static void main(String[] args) {
        SpringApplication.run(DataStoreApplication.class, args);
    }
}
