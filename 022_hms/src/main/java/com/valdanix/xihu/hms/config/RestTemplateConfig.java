/*
 * Builds the shared RestTemplate bean from Spring Boot's RestTemplateBuilder, adding a Jackson
 * converter and three-second connect and read timeouts.
 */
package com.valdanix.xihu.hms.config;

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
    public RestTemplate restTemplate(RestTemplateBuilder restTemplateBuilder) {
        MappingJackson2HttpMessageConverter converter = new MappingJackson2HttpMessageConverter();
        converter.setObjectMapper(new ObjectMapper());
        List<MediaType> supportedMediaTypes = new ArrayList<>();
        // MediaType.ALL lets this converter try to read a response body as JSON whatever
        // Content-Type the server sends, for example text/plain.
        supportedMediaTypes.add(MediaType.ALL);
        converter.setSupportedMediaTypes(supportedMediaTypes);
        // additionalMessageConverters adds to the converters the builder already holds rather than
        // replacing them. A call that cannot connect within 3000 ms, or waits more than 3000 ms
        // for data, fails with an exception.
        return restTemplateBuilder.setConnectTimeout(Duration.ofMillis(3000))
                                  .setReadTimeout(Duration.ofMillis(3000))
                                  .additionalMessageConverters(new HttpMessageConverter[]{converter})
                                  .build();
    }
}
