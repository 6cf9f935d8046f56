/*
 * Provides a RestTemplate with 3-second connect and read timeouts. It also carries an extra
 * Jackson converter that accepts any media type, so JSON bodies are read even when a server labels
 * them differently.
 */
package com.valdanix.xihu.epms.config;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * http工具类
 */
@Configuration
public class RestTemplateConfig {

    @Bean
    public RestTemplate restTemplate(RestTemplateBuilder restTemplateBuilder) {
        MappingJackson2HttpMessageConverter converter = new MappingJackson2HttpMessageConverter();
        // A fresh ObjectMapper, so Boot's configured Jackson settings do not reach this converter.
        converter.setObjectMapper(new ObjectMapper());

        List<MediaType> mediaTypes = new ArrayList<>();
        mediaTypes.add(MediaType.ALL);
        // With MediaType.ALL, the converter also offers itself to write request bodies of any
        // content type.
        converter.setSupportedMediaTypes(mediaTypes);

        return restTemplateBuilder
                // 设置超时时间
                .setConnectTimeout(Duration.ofMillis(3000))
                .setReadTimeout(Duration.ofMillis(3000))
                .additionalMessageConverters(new HttpMessageConverter[]{converter}).build();

    }
}
