/*
 * Declares a Spring-mapped contract for sending one text message to several destination addresses.
 */
package com.valdanix.xihu.sms.services;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

public interface SmsService {

	@RequestMapping(value = "/sms/sendMessage")
	public String sendMesage(
			@RequestParam(value = "destinationAddresses") String[] destinationAddresses,
			@RequestParam(value = "message") String message);

}
