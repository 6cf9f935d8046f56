/*
 * Builds the RestTemplate bean with 3-second connect and read timeouts and one extra Jackson
 * converter that parses JSON from responses of any declared content type.
 */
package com.valdanix.xihu.mwms.config;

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
    public RestTemplate restTemplate(RestTemplateBuilder restTemplateBuilder){
        MappingJackson2HttpMessageConverter mappingJackson2HttpMessageConverter = new MappingJackson2HttpMessageConverter();
        // A fresh default ObjectMapper, so Jackson settings configured elsewhere in the
        // application do not apply to this converter.
        mappingJackson2HttpMessageConverter.setObjectMapper(new ObjectMapper());
        List<MediaType> mediaTypes = new ArrayList<>();
        mediaTypes.add(MediaType.ALL);
        mappingJackson2HttpMessageConverter.setSupportedMediaTypes(mediaTypes); 
        // additionalMessageConverters appends after the converters the builder already holds, so
        // those are tried first for a given type.
        return restTemplateBuilder
                .setConnectTimeout(Duration.ofMillis(3000L))
                .setReadTimeout(Duration.ofMillis(3000L))
                .additionalMessageConverters(new HttpMessageConverter[]{mappingJackson2HttpMessageConverter})
                .build();
    }
}
