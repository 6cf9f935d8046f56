/*
 * Exposes SmsService's inherited methods as an OpenFeign client bound to the sms-service name.
 */
package com.valdanix.xihu.sms.services;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "sms-service")
public interface SmsRestService extends SmsService{
}
