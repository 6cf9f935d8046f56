/*
 * Checks how WarehouseRpc goes over the wire without any network. Feign is built with the Spring
 * MVC contract and a Spring decoder, and a lambda client records each request and answers with one
 * fixed JSON Result. The assertions then pin down the service name, the GET method, the ids
 * carried as a query parameter, the empty body and the decoded fields of the reply.
 */
package com.valdanix.xihu.mwms.api.rpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.mwms.api.dto.response.WareHouseResponseDTO;

import feign.Feign;
import feign.Request;
import feign.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.support.SpringDecoder;
import org.springframework.cloud.openfeign.support.SpringMvcContract;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

/**
 * The warehouse RPC is served by mwms as GET feign/warehouse/list?ids=..: the client must call it so.
 */
class WarehouseRpcTest {

    @Test
    void listAsksMwmsForTheIdsAsQueryParameters() throws UnsupportedEncodingException {
        // The client's service name must be mwms, the same host the target URL below is built on.
        assertEquals("mwms", WarehouseRpc.class.getAnnotation(FeignClient.class).name());
        List<Request> sent = new ArrayList<>();
        WarehouseRpc rpc = Feign.builder()
                .contract(new SpringMvcContract())
                .decoder(new SpringDecoder(() -> new HttpMessageConverters(new MappingJackson2HttpMessageConverter())))
                .client((request, options) -> {
                    // Recording the request lets the test inspect exactly what Feign produced from
                    // the annotated method.
                    sent.add(request);
                    // The JSON Content-Type header is what lets the Spring decoder choose the
                    // Jackson converter for this body.
                    return Response.builder().status(200).request(request)
                            .headers(Collections.singletonMap("Content-Type", Collections.singletonList("application/json")))
                            .body("{\"code\":1,\"data\":[{\"objectid\":7,\"name\":\"一号仓库\"}]}", StandardCharsets.UTF_8)
                            .build();
                })
                .target(WarehouseRpc.class, "http://mwms");

        // Two ids are passed so the test can see how an array is joined into a single query value.
        Result<List<WareHouseResponseDTO>> result = rpc.list(new Long[]{7L, 8L});

        Request request = sent.get(0);
        assertEquals(Request.HttpMethod.GET, request.httpMethod());
        // Spring binds the comma-joined value back to Long[]{7, 8} on the mwms side.
        assertEquals("http://mwms/feign/warehouse/list?ids=7,8", URLDecoder.decode(request.url(), "UTF-8"));
        // A null body shows that the ids travel only in the query string, never as a JSON payload.
        assertNull(request.body());
        assertEquals("一号仓库", result.getData().get(0).getName());
        assertEquals(7L, result.getData().get(0).getObjectid());
    }
}
