/*
 * Integration tests that run the whole service on a random port against a second application,
 * ThirdpartHostsApplication. That application is started once in a static field, and its port
 * reaches the service through the hosts-address property. Each test calls a proxy endpoint through
 * MockMvc, or the real server through TestRestTemplate, and checks the JSON Result or what the
 * hosts application recorded, read by reflection. Redis holds the cached tokens and the
 * distributed lock, so a reachable Redis is required, and the cached tokens are deleted before
 * each test.
 */
package com.valdanix.xihu.thirdpart.application;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valdanix.stub.hosts.CityPlatformHost;
import com.valdanix.stub.hosts.DingTalkHost;
import com.valdanix.stub.hosts.ThirdpartHostsApplication;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.rpc.PatrolReportApi;
import com.valdanix.xihu.thirdpart.application.utils.DistributedLock;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestTemplate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Each RPC proxy through its controller to the outside-platform stand-in (stubs/thirdpart-hosts, started here on
 * a free port), plus the redirect filter over real HTTP. Needs Redis on localhost:6379.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "eureka.client.enabled=false")
@AutoConfigureMockMvc
class ThirdPartJobsTest {

    static final ConfigurableApplicationContext HOSTS = new SpringApplicationBuilder(ThirdpartHostsApplication.class)
            .run("--server.port=0", "--eureka.client.enabled=false");
    static final String HOST = "http://localhost:" + HOSTS.getEnvironment().getProperty("local.server.port");

    @DynamicPropertySource
    static void hosts(DynamicPropertyRegistry registry) {
        registry.add("hosts-address", () -> HOST.substring("http://".length()));
    }

    @Autowired
    MockMvc mvc;
    @Autowired
    TestRestTemplate http;
    @Autowired
    RedisTemplate<Object, Object> redisTemplate;
    @Autowired
    ObjectMapper objectMapper;
    @Autowired
    @Qualifier("httpsRestTemplate")
    RestTemplate httpsRestTemplate;

    /**
     * Talks to the hosts application directly, bypassing the service under test, to get login
     * codes and to seed warning and weather records.
     */
    final RestTemplate host = new RestTemplate();

    @BeforeEach
    void forgetTokensOfOtherHosts() {
        // Tokens cached by an earlier test or run would otherwise be reused by the service;
        // deleting them makes every test fetch its tokens from the hosts application again.
        redisTemplate.delete(Arrays.asList("access_token", "template_ticket", "gov_dtalk_access_token", "ELE_FEN_AK"));
    }

    ResultActions getJson(String url) throws Exception {
        // getJson asserts code 1 on every call; postJson asserts nothing, so each caller states
        // the expected code itself.
        return mvc.perform(get(url)).andExpect(jsonPath("$.code").value(1));
    }

    ResultActions postJson(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void dingTalkUserDetailFromLoginCode() throws Exception {
        // The login code is issued by the hosts application for user u1002 and then exchanged
        // through the proxy endpoint.
        String code = (String) host.getForObject(HOST + "/dingtalk/stub/authcode?userid=u1002", Map.class).get("code");
        getJson("/feign/dingtalk/getUserDetail?code=" + code).andExpect(jsonPath("$.data.name").value("李四"))
                .andExpect(jsonPath("$.data.mobile").value("13800000002"));
    }

    @Test
    void jsApiConfigFailsOnATokenTheHostRefusesAndAnswersOnceTheTokenIsRenewed() {
        // A cached token that the hosts application refuses must make the call fail with a 5xx.
        // Once it is deleted the service has to obtain a new token, and assertTimeoutPreemptively
        // fails the test if that takes more than 10 seconds, catching a call that hangs or keeps
        // retrying.
        redisTemplate.opsForValue().set("access_token", "expired");
        assertThat(http.getForEntity("/feign/dingtalk/getJsApiConfig?url=http://localhost/page", String.class).getStatusCode().is5xxServerError()).isTrue();
        redisTemplate.delete("access_token");
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> getJson("/feign/dingtalk/getJsApiConfig?url=http://localhost/page")
                .andExpect(jsonPath("$.data.signature").isNotEmpty()));
    }

    @Test
    void workNoticeReachesTheKnownPhonesWhenOneHasNoAccount() throws Exception {
        // notices is a private list in the hosts application, read by reflection; its size is
        // taken before the call so notices left by other tests do not count.
        List<?> notices = (List<?>) ReflectionTestUtils.getField(HOSTS.getBean(DingTalkHost.class), "notices");
        int before = notices.size();
        // Of the two phones only one has an account. Exactly one notice is expected, addressed to
        // u1002 alone, so the unknown phone must be dropped rather than failing the send.
        postJson("/feign/dingtalk/sendMessageToWorkNotice", "{\"phones\":[\"13800000002\",\"13000000000\"],\"msg\":\"巡河提醒\"}").andExpect(jsonPath("$.code").value(1));
        assertThat(notices).hasSize(before + 1);
        assertThat(((Map<?, ?>) notices.get(before)).get("userid_list")).isEqualTo("u1002");
    }

    @Test
    void govDingTalkEmployeeCodesByMobiles() throws Exception {
        // Two mobiles are sent and only one maps to an employee code, so a data.length() of 1
        // shows that unmatched mobiles are left out of the map.
        getJson("/feign/dingtalk/getEmployeeCode?mobiles=13800000001,13000000000").andExpect(jsonPath("$.data.GE_1001").value("13800000001"))
                .andExpect(jsonPath("$.data.length()").value(1));
    }

    @Test
    void districtEventPushedThenItsState() throws Exception {
        postJson("/feign/districtPlatform/event/push", "{\"innerEventId\":\"T1\",\"title\":\"漂浮物\"}").andExpect(jsonPath("$.data.eventId").exists());
        postJson("/feign/districtPlatform/event/pushState", "{\"innerEventId\":\"T1\",\"status\":\"3\"}").andExpect(jsonPath("$.data.status").value("3"));
        // A state push for an innerEventId that was never pushed must come back with code 0, which
        // is why postJson is used here without getJson's code-1 check.
        postJson("/feign/districtPlatform/event/pushState", "{\"innerEventId\":\"NONE\",\"status\":\"3\"}").andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void districtVideoSignedUrlAndDevicePage() throws Exception {
        getJson("/feign/districtPlatform/video/findVideoOne?cameraIndexCode=33010656001320304179&protocol=hls&type=0")
                .andExpect(jsonPath("$.data.url").value(HOST + "/openUrl/33010656001320304179/live.m3u8"));
        // With three devices and pages of two, page 2 holds only the third device, giving total 3
        // and a single item in data.
        getJson("/feign/districtPlatform/video/deviceList?page=2&size=2").andExpect(jsonPath("$.data.payload.total").value(3))
                .andExpect(jsonPath("$.data.payload.data", hasSize(1)));
    }

    @Test
    void electricFenceGenderOverDays() throws Exception {
        getJson("/feign/electricFence/getGendar?scenicId=1001&startDay=20261201&endDay=20261203")
                .andExpect(jsonPath("$.data.maleNum").value(3900)).andExpect(jsonPath("$.data.femaleNum").value(3450));
    }

    @Test
    void electricFenceDistributionJoinsLiveAndFlow() throws Exception {
        getJson("/feign/electricFence/getDistribution?scenicId=1002&day=20261201&hour=8")
                .andExpect(jsonPath("$.data.totalNum").value(560)).andExpect(jsonPath("$.data.lastNum").value(545));
    }

    @Test
    void lineDepthAddsLineZeroOfEveryRiver() throws Exception {
        getJson("/feign/riverList/syn").andExpect(jsonPath("$.data", hasSize(2)));
        // The value is passed through param rather than written into the URL, so the '&' in 7&3
        // stays inside collect instead of starting a new parameter. syn runs first so that the
        // rivers exist.
        mvc.perform(get("/feign/lineList/lineDepth").param("collect", "7&3")).andExpect(jsonPath("$.data", hasSize(3)))
                .andExpect(jsonPath("$.data[1].riversId").value(7)).andExpect(jsonPath("$.data[1].lineOrder").value(0));
    }

    @Test
    void batchCollectBedHeights() throws Exception {
        getJson("/feign/batchList/listCollect?batchId=B2020-10").andExpect(jsonPath("$.data[0].id").value(207));
        getJson("/feign/batchList/listCollectBed?batchId=B2020-10&collectId=209").andExpect(jsonPath("$.data", hasSize(3)))
                .andExpect(jsonPath("$.data[0].depthEndList").value("-2.65,-2.85,-3.05,-2.85,-2.65"));
    }

    @Test
    void patrolReportWithCityToken() throws Exception {
        // The JSON goes through param so its braces and quotes are encoded. A station name with no
        // match must give flag false rather than an error code.
        mvc.perform(get("/feign/patrolReport/reportPatrol").param("json", "{\"bean\":{\"targetId\":\"7\"}}")).andExpect(jsonPath("$.data.flag").value("true"))
                .andExpect(jsonPath("$.data.returnMsg").value(org.hamcrest.Matchers.startsWith("inspection-")));
        postJson("/feign/patrolReport/waterDistributionReport", "{\"stationName\":\"无站点\"}").andExpect(jsonPath("$.data.flag").value("false"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void downLoadFileAnswerReadsAsTheFeignClientDeclaresIt() throws Exception {
        // The file is put straight into CityPlatformHost's private files map under F1, with the
        // same directory that the request names.
        byte[] photo = "巡河照片".getBytes(StandardCharsets.UTF_8);
        ((Map<String, Object>) ReflectionTestUtils.getField(HOSTS.getBean(CityPlatformHost.class), "files"))
                .put("F1", Map.of("info", Map.of("dir", "/upload/F1/p.txt"), "bytes", photo));
        String body = mvc.perform(get("/feign/patrolReport/downLoadFile").param("dir", "/upload/F1/p.txt").param("isDown", "1"))
                .andReturn().getResponse().getContentAsString();
        // The body is read with the generic return type of PatrolReportApi.downLoadFile, so the
        // test fails if what the controller writes cannot be read as the Feign client declares it;
        // Jackson carries byte[] as base64 text.
        Result<?> answer = objectMapper.readValue(body, objectMapper.constructType(
                PatrolReportApi.class.getMethod("downLoadFile", String.class, String.class).getGenericReturnType()));
        assertThat((byte[]) answer.getData()).isEqualTo(photo);
    }

    @Test
    void weatherWarningsParsed() throws Exception {
        // The host record uses the key Ltime. The proxy must expose it as ltime in ISO form, and
        // must give defence as an empty string when the record has none.
        host.postForObject(HOST + "/weather/warn", Map.of("code", "W1", "title", "杭州市暴雨预警", "Ltime", "2026-12-17 08:00:00"), Map.class);
        getJson("/feign/weatherEarlyWarning/getAll").andExpect(jsonPath("$.data[0].ltime").value("2026-12-17T08:00:00"))
                .andExpect(jsonPath("$.data[0].defence").value(""));
    }

    @Test
    void weatherOfTheDayOfTheTime() throws Exception {
        host.postForObject(HOST + "/weather/history", Map.of("city", "hangzhou", "date", "2026-12-15", "weather", "小雨"), Map.class);
        // A time with a clock part must match the record for its day; the space in the value is
        // why it goes through param. A day with no record gives data with no weather field.
        mvc.perform(get("/feign/weatherCondition/history").param("time", "2026-12-15 10:00:00")).andExpect(jsonPath("$.data.weather").value("小雨"));
        getJson("/feign/weatherCondition/history?time=2026-12-01").andExpect(jsonPath("$.data.weather").doesNotExist());
    }

    @Test
    void redirectForwardsOrRefuses() {
        // The &date=2026 is not encoded, so it arrives as a separate parameter of /redirect and is
        // forwarded with the request. The target's reply about the date format shows that the
        // forward happened.
        ResponseEntity<String> ok = http.getForEntity("/redirect?redirectUrl=" + HOST + "/weather/history&date=2026", String.class);
        assertThat(ok.getBody()).contains("日期格式应为yyyy-MM-dd");
        ResponseEntity<String> bad = http.getForEntity("/redirect?redirectUrl=nourl", String.class);
        // A redirectUrl that is not a URL gives 400, and /redirect with no redirectUrl at all
        // gives 404.
        assertThat(bad.getStatusCodeValue()).isEqualTo(400);
        assertThat(http.getForEntity("/redirect", String.class).getStatusCodeValue()).isEqualTo(404);
    }

    @Test
    void redirectToAHostThatIsNoConfiguredPlatformIsRefused() {
        // The target here is this service itself, which is not a configured platform, so the call
        // is refused with 403.
        ResponseEntity<String> other = http.getForEntity("/redirect?redirectUrl=" + http.getRootUri() + "/feign/weatherEarlyWarning/getAll", String.class);
        assertThat(other.getStatusCodeValue()).isEqualTo(403);
    }

    @Test
    void httpsCallRefusesACertificateThatIsNotTrusted() throws Exception {
        // keytool from the running JDK creates a self-signed localhost key pair in a temporary
        // PKCS12 store; a non-zero exit code fails the test.
        Path keyStore = Files.createTempDirectory("hosts-https").resolve("hosts.p12");
        assertThat(new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-alias", "hosts",
                "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-storetype", "PKCS12", "-keystore", keyStore.toString(),
                "-storepass", "changeit").inheritIO().start().waitFor()).isZero();
        // A second hosts application serves HTTPS with that key, and try-with-resources shuts it
        // down afterwards.
        try (ConfigurableApplicationContext https = new SpringApplicationBuilder(ThirdpartHostsApplication.class).run("--server.port=0",
                "--eureka.client.enabled=false", "--server.ssl.key-store=" + keyStore.toUri(), "--server.ssl.key-store-password=changeit")) {
            String url = "https://localhost:" + https.getEnvironment().getProperty("local.server.port") + "/weather/history?date=2026";
            // The certificate is self-signed, so httpsRestTemplate must refuse it during the
            // handshake, which RestTemplate reports as ResourceAccessException.
            assertThatThrownBy(() -> httpsRestTemplate.getForObject(url, String.class)).isInstanceOf(ResourceAccessException.class)
                    .hasCauseInstanceOf(SSLHandshakeException.class);
        }
    }

    @Test
    void lockIsHeldUntilItsOwnerReleasesIt() {
        // The sequence checks ownership: b can neither take nor release a's lock, and can take the
        // lock only after a releases it.
        assertThat(DistributedLock.getLock("test-lock", "a", 30)).isTrue();
        assertThat(DistributedLock.getLock("test-lock", "b", 30)).isFalse();
        assertThat(DistributedLock.releaseLock("test-lock", "b")).isFalse();
        assertThat(DistributedLock.releaseLock("test-lock", "a")).isTrue();
        assertThat(DistributedLock.getLock("test-lock", "b", 30)).isTrue();
        // Released at the end so the key is not left held for 30 seconds, which would fail the
        // first assertion on a quick rerun.
        DistributedLock.releaseLock("test-lock", "b");
    }
}
