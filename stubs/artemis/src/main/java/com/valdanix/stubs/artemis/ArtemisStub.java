package com.valdanix.stubs.artemis;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.servlet.Filter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.core.io.Resource;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the Hikvision Artemis video platform, which can't be had here. It serves, over https
 * with a self-signed certificate made at start (artemis-http-client trusts any certificate), the
 * /artemis/api/... paths that hikvideo calls: regions and cameras held in memory from a data file
 * (artemis.data), preview and playback URLs built from the request, PTZ commands checked and
 * accepted. Requests not signed with the configured appKey (x-ca-key) are refused with 401.
 * Answers use the platform's envelope {code, msg, data}, code "0" for success.
 */
@SpringBootApplication
@RestController
@RequestMapping("/artemis/api")
public class ArtemisStub {

    private static final String KEY_STORE_PASSWORD = "artemis-stub";
    private static final Map<String, String> SCHEMES = Map.of("hls", "http", "hlss", "https", "rtsp", "rtsp",
            "rtmp", "rtmp", "ws", "ws", "wss", "wss");

    private final List<Map<String, Object>> regions;
    private final List<Map<String, Object>> cameras;

    public ArtemisStub(@Value("${artemis.data}") Resource data, ObjectMapper objectMapper) throws IOException {
        Map<String, List<Map<String, Object>>> loaded = objectMapper.readValue(data.getInputStream(),
                new TypeReference<Map<String, List<Map<String, Object>>>>() {
                });
        this.regions = loaded.get("regions");
        this.cameras = loaded.get("cameras");
    }

    public static void main(String[] args) throws Exception {
        run(args);
    }

    /**
     * Makes a fresh self-signed certificate for localhost with the JDK's keytool, then starts with the
     * settings of artemis.yml (not application.yml, so that it can start beside hikvideo in its tests).
     */
    public static ConfigurableApplicationContext run(String... args) throws Exception {
        Path keyStore = Files.createTempDirectory("artemis-stub").resolve("artemis.p12");
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "artemis", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=localhost", "-storetype", "PKCS12", "-keystore", keyStore.toString(),
                "-storepass", KEY_STORE_PASSWORD).redirectErrorStream(true).start();
        String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool could not make the certificate: " + output);
        }
        return new SpringApplicationBuilder(ArtemisStub.class)
                .properties("spring.config.name=artemis", "server.ssl.key-store=" + keyStore.toUri(),
                        "server.ssl.key-store-type=PKCS12", "server.ssl.key-store-password=" + KEY_STORE_PASSWORD)
                .run(args);
    }

    @Bean
    public Filter appKeyFilter(@Value("${artemis.app-key}") String appKey) {
        return (request, response, chain) -> {
            // Only the x-ca-key header is compared with the configured appKey. The real Artemis
            // gateway also checks the request's x-ca-signature, an HMAC-SHA256 made with the
            // appSecret. This stub never verifies that signature, so a client holding the right
            // key but a wrong secret is still let through.
            if (!appKey.equals(((HttpServletRequest) request).getHeader("x-ca-key"))) {
                ((HttpServletResponse) response).setStatus(401);
                response.setContentType("application/json");
                response.getWriter().write("{\"code\":\"401\",\"msg\":\"Invalid AppKey\"}");
                return;
            }
            chain.doFilter(request, response);
        };
    }

    @PostMapping("/resource/v1/regions/root")
    public Map<String, Object> rootRegion() {
        return regions.stream().filter(region -> "-1".equals(region.get("parentIndexCode"))).findFirst()
                .map(ArtemisStub::ok).orElseGet(() -> fail("404", "root region not found"));
    }

    @PostMapping("/resource/v1/regions")
    public Map<String, Object> regions(@RequestBody(required = false) Map<String, Object> body) {
        return page(regions, body);
    }

    @PostMapping("/resource/v1/regions/subRegions")
    public Map<String, Object> subRegions(@RequestBody(required = false) Map<String, Object> body) {
        Object parent = param(body, "parentIndexCode");
        if (parent == null) {
            return fail("400", "parentIndexCode is required");
        }
        if (find(regions, "indexCode", parent) == null) {
            return fail("404", "region not found: " + parent);
        }
        return page(filter(regions, "parentIndexCode", parent), body);
    }

    @PostMapping("/resource/v1/regions/regionIndexCode/cameras")
    public Map<String, Object> regionCameras(@RequestBody(required = false) Map<String, Object> body) {
        Object region = param(body, "regionIndexCode");
        if (region == null) {
            return fail("400", "regionIndexCode is required");
        }
        if (find(regions, "indexCode", region) == null) {
            return fail("404", "region not found: " + region);
        }
        return page(filter(cameras, "unitIndexCode", region), body);
    }

    @PostMapping("/resource/v1/cameras")
    public Map<String, Object> cameras(@RequestBody(required = false) Map<String, Object> body) {
        return page(cameras, body);
    }

    @PostMapping("/resource/v1/cameras/indexCode")
    public Map<String, Object> camera(@RequestBody(required = false) Map<String, Object> body) {
        Map<String, Object> camera = findCamera(body);
        return camera.containsKey("code") ? camera : ok(camera);
    }

    @PostMapping({"/video/v1/cameras/previewURLs", "/video/v2/cameras/previewURLs"})
    public Map<String, Object> previewUrls(@RequestBody(required = false) Map<String, Object> body,
                                           HttpServletRequest request) {
        Map<String, Object> camera = findCamera(body);
        if (camera.containsKey("code")) {
            return camera;
        }
        String url = streamUrl(body, request);
        return url == null ? fail("400", "unsupported protocol: " + param(body, "protocol")) : ok(Map.of("url", url));
    }

    @PostMapping("/video/v1/cameras/playbackURLs")
    public Map<String, Object> playbackUrls(@RequestBody(required = false) Map<String, Object> body,
                                            HttpServletRequest request) {
        Map<String, Object> camera = findCamera(body);
        if (camera.containsKey("code")) {
            return camera;
        }
        Object begin = param(body, "beginTime");
        Object end = param(body, "endTime");
        if (begin == null || end == null) {
            return fail("400", "beginTime and endTime are required");
        }
        String url = streamUrl(body, request);
        if (url == null) {
            return fail("400", "unsupported protocol: " + param(body, "protocol"));
        }
        return ok(Map.of("url", url + "&beginTime="
                + URLEncoder.encode(begin.toString(), StandardCharsets.UTF_8) + "&endTime="
                + URLEncoder.encode(end.toString(), StandardCharsets.UTF_8), "uuid", UUID.randomUUID().toString()));
    }

    @PostMapping("/video/v1/ptzs/controlling")
    public Map<String, Object> ptzControlling(@RequestBody(required = false) Map<String, Object> body) {
        Map<String, Object> camera = findCamera(body);
        if (camera.containsKey("code")) {
            return camera;
        }
        Object action = param(body, "action");
        if (param(body, "command") == null || !("0".equals(String.valueOf(action)) || "1".equals(String.valueOf(action)))) {
            return fail("400", "command is required and action must be 0 (start) or 1 (stop)");
        }
        // The command is only checked and acknowledged. The real platform passes it on to the
        // camera's pan-tilt-zoom, but here nothing moves and nothing is stored.
        return ok(null);
    }

    /**
     * The camera that the body's cameraIndexCode names, or a failure answer (which holds "code").
     */
    private Map<String, Object> findCamera(Map<String, Object> body) {
        Object code = param(body, "cameraIndexCode");
        if (code == null) {
            return fail("400", "cameraIndexCode is required");
        }
        Map<String, Object> camera = find(cameras, "cameraIndexCode", code);
        return camera == null ? fail("404", "camera not found: " + code) : camera;
    }

    /**
     * A stream URL on this host for the requested camera, protocol (default hls) and stream type.
     */
    private static String streamUrl(Map<String, Object> body, HttpServletRequest request) {
        String protocol = String.valueOf(Objects.requireNonNullElse(param(body, "protocol"), "hls"));
        String scheme = SCHEMES.get(protocol);
        if (scheme == null) {
            return null;
        }
        // The real platform answers an address on its streaming media service. In this stub the
        // address is built only from this server's own name and port, the cameraIndexCode and
        // streamType, and no stream is set up for it.
        return scheme + "://" + request.getServerName() + ":" + request.getServerPort() + "/openUrl/"
                + param(body, "cameraIndexCode") + (protocol.startsWith("hls") ? "/live.m3u8" : "")
                + "?streamType=" + Objects.requireNonNullElse(param(body, "streamType"), 0);
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, Map<String, Object> body) {
        int pageNo = Integer.parseInt(String.valueOf(Objects.requireNonNullElse(param(body, "pageNo"), 1)));
        int pageSize = Integer.parseInt(String.valueOf(Objects.requireNonNullElse(param(body, "pageSize"), 20)));
        if (pageNo < 1 || pageSize < 1) {
            return fail("400", "pageNo and pageSize must be at least 1");
        }
        int from = (int) Math.min((long) (pageNo - 1) * pageSize, all.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", all.size());
        page.put("pageNo", pageNo);
        page.put("pageSize", pageSize);
        page.put("list", all.subList(from, Math.min(from + pageSize, all.size())));
        return ok(page);
    }

    private static Object param(Map<String, Object> body, String name) {
        Object value = body == null ? null : body.get(name);
        return value == null || value.toString().isEmpty() ? null : value;
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String key, Object value) {
        return items.stream().filter(item -> value.equals(item.get(key))).findFirst().orElse(null);
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> items, String key, Object value) {
        return items.stream().filter(item -> value.equals(item.get(key))).collect(Collectors.toList());
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "0");
        answer.put("msg", "success");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>(ok(null));
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }
}
