package com.valdanix.stub.hosts;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.http.MediaType;
import org.springframework.web.servlet.config.annotation.ContentNegotiationConfigurer;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Stand-in for the outside platforms of the thirdpart service (DingTalk oapi, gov DingTalk gateway, district
 * platform, electric fence, river-ship, city report platform, weather). One app, each platform under its own path
 * prefix; what a platform holds (apps, users, cameras, rivers, ...) comes from hosts-data.json, what it is sent is
 * kept in memory.
 */
@SpringBootApplication
public class ThirdpartHostsApplication implements WebMvcConfigurer {

    public static void main(String[] args) {
        SpringApplication.run(ThirdpartHostsApplication.class, args);
    }

    /**
     * The platforms answer JSON whatever the client accepts (the DingTalk SDK asks for text/xml, text/javascript).
     */
    @Override
    public void configureContentNegotiation(ContentNegotiationConfigurer configurer) {
        configurer.ignoreAcceptHeader(true).defaultContentType(MediaType.APPLICATION_JSON);
    }

    @Bean
    @SuppressWarnings("unchecked")
    public Map<String, Object> hostsData(ObjectMapper objectMapper) throws IOException {
        try (InputStream in = ThirdpartHostsApplication.class.getResourceAsStream("/hosts-data.json")) {
            return objectMapper.readValue(in, Map.class);
        }
    }
}
