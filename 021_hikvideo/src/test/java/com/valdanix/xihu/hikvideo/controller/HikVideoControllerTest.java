/*
 * Drives each /hik endpoint through MockMvc in the full application context. The context's
 * hik.host points at an ArtemisStub application, started on a random port when the class loads, so
 * requests leave through the Artemis SDK. The tests check the JSON envelope the controller
 * returns: the code, the data, the paging and the shape of the region and resource trees. They
 * also check how a refused signature surfaces.
 */
package com.valdanix.xihu.hikvideo.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.hikvision.artemis.sdk.config.ArtemisConfig;
import com.valdanix.stubs.artemis.ArtemisStub;
import com.valdanix.xihu.hikvideo.services.HikAccessException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.web.util.NestedServletException;

/**
 * Every /hik job through the Artemis SDK (https, signed) to the Artemis stand-in started beside the test.
 */
@SpringBootTest(properties = {"eureka.client.enabled=false", "hik.appKey=20001234", "hik.appSecret=test-secret"})
@AutoConfigureMockMvc
class HikVideoControllerTest {

    // The stub starts in a static initializer so that it is already listening when the Spring
    // context is built and artemisHost reads its port.
    static final ConfigurableApplicationContext artemis = startArtemis();

    static ConfigurableApplicationContext startArtemis() {
        try {
            // Port 0 lets the stub take any free port. The checked exception is wrapped because a
            // static initializer cannot throw one.
            return ArtemisStub.run("--server.port=0", "--eureka.client.enabled=false");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void artemisHost(DynamicPropertyRegistry registry) {
        // The supplier runs when the context starts and reads the port that the stub's embedded
        // server bound to.
        registry.add("hik.host", () -> "localhost:" + artemis.getEnvironment().getProperty("local.server.port"));
    }

    @AfterAll
    static void stopArtemis() {
        // The method is static because @AfterAll needs that under the default per-method
        // lifecycle. It shuts the stub down once all tests have run.
        artemis.close();
    }

    @Autowired
    MockMvc mockMvc;

    // Every endpoint is reached by POST with a JSON body under /hik, even the lookups by path.
    ResultActions hik(String path, String body) throws Exception {
        return mockMvc.perform(post("/hik" + path).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void previewAndPlaybackUrls() throws Exception {
        hik("/cameras/previewurl", "{\"cameraIndexCode\":\"camera0001\"}")
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.url").value(org.hamcrest.Matchers.matchesPattern("http://localhost:\\d+/openUrl/camera0001/live.m3u8\\?streamType=0")));
        hik("/cameras/previewurlV2", "{\"cameraIndexCode\":\"camera0002\",\"protocol\":\"rtsp\",\"streamType\":1}")
                .andExpect(jsonPath("$.data.url").value(org.hamcrest.Matchers.startsWith("rtsp://")));
        // An unknown camera surfaces as code 404 with no data, not as an exception.
        hik("/cameras/previewurl", "{\"cameraIndexCode\":\"nosuchcamera\"}")
                .andExpect(jsonPath("$.code").value("404")).andExpect(jsonPath("$.data").doesNotExist());
        // Colons in the times come back percent-encoded as %3A in the playback URL.
        hik("/cameras/playback_urls", "{\"cameraIndexCode\":\"camera0003\",\"beginTime\":\"2026-12-16T08:00:00\",\"endTime\":\"2026-12-16T09:00:00\"}")
                .andExpect(jsonPath("$.data.url").value(org.hamcrest.Matchers.endsWith("&beginTime=2026-12-16T08%3A00%3A00&endTime=2026-12-16T09%3A00%3A00")))
                .andExpect(jsonPath("$.data.uuid").isNotEmpty());
    }

    @Test
    void ptzControlling() throws Exception {
        hik("/ptz/controlling", "{\"cameraIndexCode\":\"camera0001\",\"action\":0,\"command\":\"LEFT\",\"speed\":50}")
                .andExpect(jsonPath("$.code").value("0"));
        // Leaving out command and speed yields code 400 in the body rather than a thrown error.
        hik("/ptz/controlling", "{\"cameraIndexCode\":\"camera0001\",\"action\":0}").andExpect(jsonPath("$.code").value("400"));
    }

    @Test
    void camerasAndRegions() throws Exception {
        // A page size of 2 returns two items, while total still reports all 3 cameras.
        hik("/resource/cameras", "{\"pageNo\":1,\"pageSize\":2}")
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.list.length()").value(2));
        hik("/cameras/camera0002", "").andExpect(jsonPath("$.data.cameraName").value("北山街口"));
        hik("/regions/cameras", "{\"regionIndexCode\":\"region0002\"}")
                .andExpect(jsonPath("$.data.list[*].cameraIndexCode").value(org.hamcrest.Matchers.contains("camera0003")));
        hik("/root_region", "{}").andExpect(jsonPath("$.data.indexCode").value("root000000"));
        // Page 2 of size 3 starts at the fourth region, which is region0003.
        hik("/regions", "{\"pageNo\":2,\"pageSize\":3}").andExpect(jsonPath("$.data.list[0].indexCode").value("region0003"));
        hik("/sub_regions", "{\"parentIndexCode\":\"root000000\"}")
                .andExpect(jsonPath("$.data.list[*].indexCode").value(org.hamcrest.Matchers.contains("region0001", "region0002")));
    }

    @Test
    void regionAndResourceTrees() throws Exception {
        // The deepest region never receives addChild, so its children field stays null and the
        // path is absent.
        hik("/region_tree", "").andExpect(jsonPath("$.data.data.indexCode").value("root000000"))
                .andExpect(jsonPath("$.data.children[0].children[0].data.indexCode").value("region0003"))
                .andExpect(jsonPath("$.data.children[0].children[0].children").doesNotExist());
        // a region's sub-regions come before its cameras
        hik("/resource_tree", "")
                .andExpect(jsonPath("$.data.children[0].children[0].children[0].data.cameraIndexCode").value("camera0001"))
                .andExpect(jsonPath("$.data.children[0].children[1].data.cameraIndexCode").value("camera0002"))
                .andExpect(jsonPath("$.data.children[1].children[0].data.cameraIndexCode").value("camera0003"));

        String appKey = ArtemisConfig.appKey;
        // ArtemisConfig.appKey is static and shared by all tests, so it is restored in finally
        // even if the assertion fails.
        ArtemisConfig.appKey = "wrong-key";
        try {
            // MockMvc rethrows the unhandled HikAccessException wrapped in NestedServletException,
            // so a rejected signature reaches the test as a throw, not as a response code.
            NestedServletException refused = assertThrows(NestedServletException.class, () -> hik("/region_tree", ""));
            assertThat(refused.getCause()).isInstanceOf(HikAccessException.class).hasMessageContaining("401");
        } finally {
            ArtemisConfig.appKey = appKey;
        }
    }
}
