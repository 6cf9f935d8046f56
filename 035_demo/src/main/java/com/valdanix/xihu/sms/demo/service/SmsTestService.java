/*
 * Declares a Feign client for the service named sms-service, taking its method signatures from
 * SmsService.
 */
package com.valdanix.xihu.sms.demo.service;

import com.valdanix.xihu.sms.services.SmsService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "sms-service")
public interface SmsTestService extends SmsService {
}
