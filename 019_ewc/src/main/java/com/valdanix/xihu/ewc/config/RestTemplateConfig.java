/*
 * Defines the shared RestTemplate bean, built with three-second connect and read timeouts and an
 * extra Jackson converter that reads and writes JSON under any content type.
 */
package com.valdanix.xihu.ewc.config;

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

@Configuration
public class RestTemplateConfig {

    @Bean
    public RestTemplate restTemplate(RestTemplateBuilder builder) {
        MappingJackson2HttpMessageConverter converter = new MappingJackson2HttpMessageConverter();
        // A new ObjectMapper is used instead of the Spring-managed one, so Boot's Jackson settings
        // do not apply to this converter.
        ObjectMapper objectMapper = new ObjectMapper();
        converter.setObjectMapper(objectMapper);
        List<MediaType> list = new ArrayList<>();
        // MediaType.ALL lets this converter take bodies labelled with any content type, for
        // example text/plain, and treat them as JSON.
        list.add(MediaType.ALL);
        converter.setSupportedMediaTypes(list);
        // Both timeouts are 3000 ms, and the converter is added alongside the builder's existing
        // converters instead of replacing them.
        return builder
                .setConnectTimeout(Duration.ofMillis(3000))
                .setReadTimeout(Duration.ofMillis(3000))
                .additionalMessageConverters(new HttpMessageConverter[]{converter})
                .build();
    }
}
