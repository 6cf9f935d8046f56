/*
 * Builds the shared RestTemplate bean from Spring Boot's builder, adding a Jackson converter and
 * fixed timeouts for outbound HTTP calls.
 */
package com.valdanix.xihu.asiangames.application.config;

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


    /**
     * 设置restTemplate
     */
    @Bean
    public RestTemplate restTemplate(RestTemplateBuilder restTemplateBuilder) {
        // A fresh ObjectMapper is used rather than the application's configured one, so
        // application-wide Jackson settings do not apply to this converter.
        final MappingJackson2HttpMessageConverter converter = new MappingJackson2HttpMessageConverter();
        converter.setObjectMapper(new ObjectMapper());
        List<MediaType> supportedMediaTypes = new ArrayList<>();
        // MediaType.ALL makes the converter parse bodies as JSON whatever content type the server
        // declares, for example text/plain.
        supportedMediaTypes.add(MediaType.ALL);
        converter.setSupportedMediaTypes(supportedMediaTypes);
        // Connect and read each time out after 3000 ms (3 s); additionalMessageConverters appends
        // this converter after the builder's defaults.
        return restTemplateBuilder
                .setConnectTimeout(Duration.ofMillis(3000))
                .setReadTimeout(Duration.ofMillis(3000))
                .additionalMessageConverters((HttpMessageConverter<?>)converter)
                .build();
    }
}
