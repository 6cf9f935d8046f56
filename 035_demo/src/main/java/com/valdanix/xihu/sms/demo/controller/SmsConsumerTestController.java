/*
 * Exposes one HTTP endpoint that passes destination addresses and a message text to a Feign-backed
 * SMS client and returns that client's reply unchanged.
 */
package com.valdanix.xihu.sms.demo.controller;

import com.valdanix.xihu.sms.demo.service.SmsTestService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class  SmsConsumerTestController {


    @Autowired
    private SmsTestService smsTestService;

    /**
     * No method is set, so any HTTP method matches; both parameters are required, so a request
     * missing either is rejected before the client is called.
     */
    @RequestMapping(value = "/test")
    public String sendMesage(@RequestParam("destinationAddresses") String[] destinationAddresses, @RequestParam("message") String message) {
        return smsTestService.sendMesage(destinationAddresses, message);
    }

}
