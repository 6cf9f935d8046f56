package com.valdanix.xihu.thirdpart.application.config;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.springframework.boot.autoconfigure.jackson.Jackson2ObjectMapperBuilderCustomizer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.multipart.MultipartFile;

/**
 * A MultipartFile in an answer is written as its name, type, size and bytes; its stream and
 * resource views cannot be written as JSON.
 */
@Configuration
public class JacksonConfig {

    @JsonIgnoreProperties({"inputStream", "resource"})
    interface MultipartFileMixin {
    }

    @Bean
    public Jackson2ObjectMapperBuilderCustomizer multipartFileJson() {
        return builder -> builder.mixIn(MultipartFile.class, MultipartFileMixin.class);
    }
}
