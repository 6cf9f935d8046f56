/*
 * Base for the permission-center job tests. Each helper builds a MockMvc request carrying a token
 * header, runs it through the whole application and returns the body as text. error() relies on
 * MockMvc wrapping the controller's exception, so the cause carries the UnifiedException prompt.
 * login and createAccount post to the feign staffAccount endpoints with an empty token, and login
 * reads the issued token from $.data.token.
 */
package com.valdanix.xihu.permissioncenter;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.function.Executable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Requests through the real controllers, services, mappers, H2 and the Redis on localhost:6379.
 */
@SpringBootTest(properties = "eureka.client.enabled=false")
@AutoConfigureMockMvc
abstract class JobTestBase {

    @Autowired
    MockMvc mvc;

    String post(String url, String token, String json) throws Exception {
        return call(MockMvcRequestBuilders.post("/" + url).header("token", token).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    String get(String url, String token) throws Exception {
        return call(MockMvcRequestBuilders.get("/" + url).header("token", token));
    }

    String call(RequestBuilder request) throws Exception {
        // Decoding explicitly as UTF-8 keeps Chinese prompts readable, since
        // MockHttpServletResponse falls back to ISO-8859-1 when no charset is set.
        return mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    /** The message of the UnifiedException a request ends with. */
    String error(Executable request) {
        // The thrown exception is MockMvc's servlet wrapper, so the prompt is on getCause(). A
        // request that throws nothing fails the assertion.
        return assertThrows(Exception.class, request).getCause().getMessage();
    }

    static <T> T read(String json, String path) {
        return JsonPath.read(json, path);
    }

    /**
     * The JSON is built by concatenation, so account and password must not contain quotes or
     * backslashes.
     */
    String login(String account, String password, int appType) throws Exception {
        return read(post("feign/staffAccount/getToken", "", "{\"account\":\"" + account + "\",\"password\":\""
                + password + "\",\"appType\":" + appType + "}"), "$.data.token");
    }

    void createAccount(long staffId, String account, String password) throws Exception {
        post("feign/staffAccount/createAccount", "", "{\"staffId\":" + staffId + ",\"account\":\"" + account
                + "\",\"password\":\"" + password + "\"}");
    }
}
