/*
 * Runs the demo application with Eureka turned off and points the sms-service Feign client,
 * through the simple discovery client, at a JDK HttpServer on a free local port. The stub records
 * each decoded query string and answers "sent". This lets the test check both what the controller
 * forwarded and that the controller passes the body back unchanged. A second request without a
 * message must be rejected with 400 before any call reaches the stub.
 */
package com.valdanix.xihu.sms.demo;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The demo controller calls sms-service through the real Feign client; a local server answers for it.
 */
@SpringBootTest(properties = "eureka.client.enabled=false")
@AutoConfigureMockMvc
class SmsConsumerDemoTest {

    /**
     * A copy-on-write list, because the server's handler thread adds to it while the test thread
     * reads it.
     */
    static final List<String> received = new CopyOnWriteArrayList<>();
    static final HttpServer smsService = start();

    static HttpServer start() {
        try {
            // Port 0 lets the operating system choose a free port, and a backlog of 0 means the
            // system default.
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/sms/sendMessage", exchange -> {
                // Decodes the raw query, so the assertion compares plain text rather than percent
                // escapes.
                received.add(URLDecoder.decode(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8));
                byte[] body = "sent".getBytes(StandardCharsets.UTF_8);
                // The body length has to be sent with the headers; after that the body is written
                // and the exchange is closed to end the response.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void smsServiceUri(DynamicPropertyRegistry registry) {
        // Registers the stub as the only sms-service instance for the simple discovery client, in
        // place of Eureka.
        registry.add("spring.cloud.discovery.client.simple.instances.sms-service[0].uri",
                () -> "http://localhost:" + smsService.getAddress().getPort());
    }

    @AfterAll
    static void stop() {
        // Stops the server at once, with no delay for open exchanges.
        smsService.stop(0);
    }

    @Autowired
    MockMvc mockMvc;

    @Test
    void sendsMessageThroughSmsService() throws Exception {
        // The two destination values reach the service joined by a comma into one parameter, as
        // the assertion below shows.
        mockMvc.perform(get("/test").param("destinationAddresses", "13800000001", "13800000002").param("message", "水位告警"))
                .andExpect(status().isOk()).andExpect(content().string("sent"));
        assertThat(received).containsExactly("destinationAddresses=13800000001,13800000002&message=水位告警");

        // Without a message the controller answers 400, and the size check shows no second request
        // reached the stub.
        mockMvc.perform(get("/test").param("destinationAddresses", "13800000001")).andExpect(status().isBadRequest());
        assertThat(received).hasSize(1);
    }
}
