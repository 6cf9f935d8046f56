/*
 * Serves a login that issues random tokens, held only in an in-memory concurrent set from which
 * none is ever removed, and a channel list that answers only to those tokens. The account,
 * password and channels come from the easynvr properties through the setters.
 */
package com.valdanix.stubs.easynvr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.util.DigestUtils;
import org.springframework.web.bind.annotation.CookieValue;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the EasyNVR video server that basicinfo's EasyNVRHelper calls (easynvr.url). GET api/v1/login
 * with the account and the lowercase MD5 hex of its password answers a fresh token; GET api/v1/getchannels
 * with that token in the "token" cookie answers the channels this server holds (setting easynvr.channels).
 * Every answer is {"EasyDarwin":{"Header":{"ErrorNum","ErrorString"},"Body":...}}; a refused call has no Body.
 */
@SpringBootApplication
@RestController
@ConfigurationProperties("easynvr")
public class EasyNvrStub {

    private String account;
    private String password;
    private List<Map<String, Object>> channels = new ArrayList<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) {
        SpringApplication.run(EasyNvrStub.class, args);
    }

    @GetMapping("/api/v1/login")
    public Map<String, Object> login(@RequestParam String username, @RequestParam String password) {
        String md5 = DigestUtils.md5DigestAsHex(this.password.getBytes(StandardCharsets.UTF_8));
        if (!account.equals(username) || !md5.equals(password)) {
            return answer(401, "Unauthorized", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        return answer(200, "Success OK", Map.of("Token", token));
    }

    @GetMapping("/api/v1/getchannels")
    public Map<String, Object> getChannels(@CookieValue(name = "token", required = false) String token) {
        if (token == null || !tokens.contains(token)) {
            return answer(401, "Unauthorized", null);
        }
        return answer(200, "Success OK", Map.of("ChannelCount", String.valueOf(channels.size()), "Channels", channels));
    }

    private static Map<String, Object> answer(int code, String text, Object body) {
        Map<String, Object> darwin = new LinkedHashMap<>();
        darwin.put("Header", Map.of("ErrorNum", String.valueOf(code), "ErrorString", text));
        if (body != null) {
            darwin.put("Body", body);
        }
        return Map.of("EasyDarwin", darwin);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setChannels(List<Map<String, Object>> channels) {
        this.channels = channels;
    }
}
