/*
 * Stand-in for the message service that 027_api's MessageApi calls (Feign name "message"):
 * a Spring Boot app registered in Eureka as "message".
 */
package com.valdanix.stubs.message;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class MessageApplication {

    public static void main(String[] args) {
        SpringApplication.run(MessageApplication.class, args);
    }
}
