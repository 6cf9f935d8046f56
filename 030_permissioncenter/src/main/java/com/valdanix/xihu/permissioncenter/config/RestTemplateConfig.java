/*
 * Provides the RestTemplate bean for outgoing HTTP calls, built from Spring Boot's builder with
 * 3-second connect and read timeouts and an extra Jackson converter.
 */
package com.valdanix.xihu.permissioncenter.config;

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

		// JSON格式的解析，以Jackson为例
		MappingJackson2HttpMessageConverter converter = new MappingJackson2HttpMessageConverter();
		ObjectMapper objectMapper = new ObjectMapper();
		converter.setObjectMapper(objectMapper);
		List<MediaType> supportedMediaType = new ArrayList<>();
		// Accepting every media type lets the converter turn a JSON body into objects even when
		// the response is labelled, say, text/plain.
		supportedMediaType.add(MediaType.ALL);
		converter.setSupportedMediaTypes(supportedMediaType);

		// The converter is added alongside the builder's default converters rather than replacing
		// them.
		return restTemplateBuilder.setConnectTimeout(Duration.ofMillis(3000)).setReadTimeout(Duration.ofMillis(3000))
				.additionalMessageConverters(new HttpMessageConverter[]{converter}).build();
	}
}
