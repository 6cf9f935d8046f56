/*
 * Starts a Spring Boot application with Feign client scanning enabled, so annotated remote-service
 * interfaces become injectable beans.
 */
package com.valdanix.xihu.sms.demo;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

@SpringBootApplication
@EnableFeignClients
public class SmsConsumerDemo {

	public static void main(String[] args) {
		 SpringApplication.run(SmsConsumerDemo.class, args);
	}
}
