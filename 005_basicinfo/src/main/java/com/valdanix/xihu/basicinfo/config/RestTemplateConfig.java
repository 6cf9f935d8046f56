/*
 * Builds the shared RestTemplate bean with 3-second connect and read timeouts and adds a Jackson
 * JSON converter that accepts any content type, so JSON bodies sent under other content types can
 * still be mapped to objects.
 */
package com.valdanix.xihu.basicinfo.config;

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
 * @ClassName RestTemplateConfig
 */
@Configuration
public class RestTemplateConfig {


    @Bean
    public RestTemplate restTemplate(RestTemplateBuilder restTemplateBuilder) {

        MappingJackson2HttpMessageConverter converter = new MappingJackson2HttpMessageConverter();
        // A plain ObjectMapper with default settings, so any Spring Boot Jackson properties do not
        // apply to this converter.
        ObjectMapper objectMapper = new ObjectMapper();
        converter.setObjectMapper(objectMapper);

        List<MediaType> supportedMediaTypes = new ArrayList<>();
        // MediaType.ALL lets the converter claim every type, such as text/plain or text/html.
        supportedMediaTypes.add(MediaType.ALL);
        converter.setSupportedMediaTypes(supportedMediaTypes);

        // Each timeout is 3000 ms: one limits opening the connection, the other limits waiting for
        // response data.
        return restTemplateBuilder
                .setConnectTimeout(Duration.ofMillis(3000))
                .setReadTimeout(Duration.ofMillis(3000))
                .additionalMessageConverters(new HttpMessageConverter[]{converter})
                .build();
    }
}
