/*
 * Builds the Contract Feign clients use to read their Spring MVC annotations: SpringMvcContract
 * fed with the ordered parameter-processor beans and a conversion service extended by each
 * formatter registrar, plus one override for file parameters. Feign consults it while parsing a
 * client's methods, not on each call.
 */
package com.valdanix.xihu.common.config;

import feign.Contract;
import feign.MethodMetadata;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.cloud.openfeign.AnnotatedParameterProcessor;
import org.springframework.cloud.openfeign.FeignFormatterRegistrar;
import org.springframework.cloud.openfeign.support.SpringMvcContract;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.format.support.DefaultFormattingConversionService;
import org.springframework.format.support.FormattingConversionService;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

import java.lang.annotation.Annotation;
import java.util.stream.Collectors;

/**
 * Lets a Feign client send a MultipartFile given as @RequestParam (the dfs upload) as a multipart form part.
 * Otherwise it is OpenFeign's own contract: its parameter processors and a feignConversionService built as
 * FeignClientsConfiguration builds it, so dates go in the style Spring MVC parses by default.
 */
@Configuration(proxyBeanMethods = false)
@ConditionalOnClass(Contract.class)
public class FeignMultipartConfig {

    /**
     * OpenFeign creates its own Contract only when none exists, so this bean replaces it for
     * clients on the default configuration.
     */
    @Bean
    public Contract feignContract(ObjectProvider<AnnotatedParameterProcessor> parameterProcessors,
                                  ObjectProvider<FeignFormatterRegistrar> feignFormatterRegistrars) {
        FormattingConversionService feignConversionService = new DefaultFormattingConversionService();
        // Registrars run in @Order order on top of the default formatters, before the contract is
        // built with this service.
        feignFormatterRegistrars.orderedStream().forEach(registrar -> registrar.registerFormatters(feignConversionService));
        return new SpringMvcContract(parameterProcessors.orderedStream().collect(Collectors.toList()), feignConversionService) {
            @Override
            protected boolean processAnnotationsOnParameter(MethodMetadata data, Annotation[] annotations, int paramIndex) {
                for (Annotation annotation : annotations) {
                    // Only a declared type of MultipartFile or a subtype is caught; a
                    // MultipartFile[] or a file under another annotation falls through to super.
                    if (annotation instanceof RequestParam
                            && MultipartFile.class.isAssignableFrom(data.method().getParameterTypes()[paramIndex])) {
                        RequestParam param = (RequestParam) annotation;
                        // name() wins when set, else value(), e.g. @RequestParam("file") names the
                        // part file.
                        String name = param.name().isEmpty() ? param.value() : param.name();
                        data.formParams().add(name);
                        // As a named form parameter the argument stays out of the query string and
                        // reaches the encoder inside the form map.
                        nameParam(data, name, paramIndex);
                        data.template().header(HttpHeaders.CONTENT_TYPE, MediaType.MULTIPART_FORM_DATA_VALUE);
                        // Returning true marks an HTTP annotation, so Feign does not make this
                        // argument the request body.
                        return true;
                    }
                }
                return super.processAnnotationsOnParameter(data, annotations, paramIndex);
            }
        };
    }
}
