/*
 * Builds a real Feign proxy of DictionaryFeignClient whose stub HTTP client records each request
 * URL instead of sending it, then checks the URL produced by one call.
 */
package com.valdanix.xihu.basicinfo.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import feign.Feign;
import feign.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.cloud.openfeign.support.SpringMvcContract;

/**
 * basicinfo's DictionaryController reads the type code from the query parameter "code": the client must send it so.
 */
class DictionaryFeignClientTest {

    @Test
    void sendsTheTypeCodeAsCode() {
        List<String> urls = new ArrayList<>();
        Feign.builder()
                .contract(new SpringMvcContract())
                .decoder((response, type) -> null)
                .client((request, options) -> {
                    urls.add(request.url());
                    return Response.builder().status(200).request(request).headers(Collections.emptyMap()).build();
                })
                .target(DictionaryFeignClient.class, "http://basicinfo")
                .listByDicTypeCode("DTWA0001");

        // Exactly one request is expected, on the mapped path, with the argument sent as the code
        // query parameter.
        assertEquals(List.of("http://basicinfo/feign/dictionary/listByDicTypeCode?code=DTWA0001"), urls);
    }
}
