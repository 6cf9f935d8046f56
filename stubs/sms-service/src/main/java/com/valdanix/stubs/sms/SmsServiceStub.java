/*
 * Each send adds a map to a copy-on-write list: a counter id, the recipients, the text and the
 * local time. The listing endpoint returns a copy of that list.
 */
package com.valdanix.stubs.sms;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the sms-service (no SMS gateway here): serves the member of
 * com.valdanix.xihu.sms.services.SmsService that the demo calls and keeps every message it is asked
 * to send in memory; GET /sms/messages lists them.
 */
@SpringBootApplication
@RestController
public class SmsServiceStub {

    private final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();
    private final AtomicInteger lastId = new AtomicInteger();

    public static void main(String[] args) {
        SpringApplication.run(SmsServiceStub.class, args);
    }

    @RequestMapping("/sms/sendMessage")
    public String sendMesage(@RequestParam("destinationAddresses") String[] destinationAddresses,
                             @RequestParam("message") String message) {
        Map<String, Object> sent = new LinkedHashMap<>();
        sent.put("id", lastId.incrementAndGet());
        sent.put("destinationAddresses", Arrays.asList(destinationAddresses));
        sent.put("message", message);
        sent.put("time", LocalDateTime.now().toString());
        messages.add(sent);
        return "sent " + sent.get("id") + " to " + destinationAddresses.length;
    }

    @GetMapping("/sms/messages")
    public List<Map<String, Object>> messages() {
        return new ArrayList<>(messages);
    }
}
