/*
 * reTokenByKey checks sign against the app's held appSecret and adds a new request secret to a
 * per-appKey set, so earlier secrets stay valid. checkSign accepts a call when md5 of appKey, any
 * issued secret and requestTime equals sign, so reTokenByKey must run first. Events are keyed by
 * innerEventId, so pushing the same innerEventId again replaces the earlier event and its
 * progress. Each progress id is the event id plus the current progress count. Device list, PTZ and
 * preview calls check appkey against the held videoAppkey instead of a sign. Stream URLs point
 * back at the host and port the request arrived on.
 */
package com.valdanix.stub.hosts;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.util.DigestUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the district platform. Event and catalogue calls are signed: a request secret is first obtained
 * with sign = md5(appKey + appSecret + requestTime), later calls carry sign = md5(appKey + requestSecret +
 * requestTime). Pushed events, their progress and state are kept in memory. The video calls (device list, PTZ,
 * preview URL) carry the video appkey; cameras are the platform's held data.
 */
@RestController
@RequestMapping("/district")
public class DistrictPlatformHost extends HostSupport {

    private final Map<String, Set<String>> secrets = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> events = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);

    @Resource
    private ObjectMapper objectMapper;

    @PostMapping("/reTokenByKey")
    public Map<String, Object> reTokenByKey(@RequestParam Map<String, String> p) {
        Map<String, Object> app = find(data("district", "apps"), "appKey", p.get("appKey"));
        if (app == null || !md5(p.get("appKey"), (String) app.get("appSecret"), p.get("requestTime")).equals(p.get("sign"))) {
            return map("code", "01", "msg", "签名错误");
        }
        String secret = newToken();
        secrets.computeIfAbsent(p.get("appKey"), k -> ConcurrentHashMap.newKeySet()).add(secret);
        return map("code", "00", "msg", "成功", "datas", map("requestSecret", secret, "refreshSecret", newToken()));
    }

    @PostMapping("/event/push")
    public Map<String, Object> push(@RequestParam Map<String, String> p) {
        String error = checkSign(p) != null ? checkSign(p) : (blank(p.get("innerEventId")) || blank(p.get("title")) ? "innerEventId、title 不能为空" : null);
        if (error != null) {
            return map("code", "1", "msg", error);
        }
        Map<String, Object> event = map("eventId", "E" + ids.incrementAndGet(), "status", p.get("eventStatus"), "fields", p, "progress", new ArrayList<>());
        events.put(p.get("innerEventId"), event);
        return map("code", "0", "msg", "success", "data", map("innerEventId", p.get("innerEventId"), "eventId", event.get("eventId")));
    }

    @PostMapping("/event/pushProcess")
    @SuppressWarnings("unchecked")
    public Map<String, Object> pushProcess(@RequestParam Map<String, String> p) {
        Map<String, Object> event = events.get(String.valueOf(p.get("innerEventId")));
        String error = checkSign(p) != null ? checkSign(p) : (event == null ? "事件不存在" : null);
        if (error != null) {
            return map("code", "1", "msg", error);
        }
        List<Object> progress = (List<Object>) event.get("progress");
        synchronized (progress) {
            progress.add(p);
            return map("code", "0", "msg", "success", "data", map("innerEventId", p.get("innerEventId"), "eventProgressId", event.get("eventId") + "-" + progress.size()));
        }
    }

    @PostMapping("/event/pushState")
    public Map<String, Object> pushState(@RequestParam Map<String, String> p) {
        Map<String, Object> event = events.get(String.valueOf(p.get("innerEventId")));
        String error = checkSign(p) != null ? checkSign(p) : (event == null ? "事件不存在" : (blank(p.get("status")) ? "status 不能为空" : null));
        if (error != null) {
            return map("code", "1", "msg", error);
        }
        event.put("status", p.get("status"));
        return map("code", "0", "msg", "success", "data", map("innerEventId", p.get("innerEventId"), "status", event.get("status")));
    }

    @PostMapping("/video/findVideoAll")
    public Map<String, Object> findVideoAll(@RequestParam Map<String, String> p) {
        if (checkSign(p) != null) {
            return map("code", "1", "msg", checkSign(p));
        }
        List<Map<String, Object>> cameras = cameras().stream().map(c -> map("Cameraindexcode", c.get("device_no"), "CameraName", c.get("name"),
                "CameraLatitude", c.get("lat"), "CameraLongitude", c.get("lng"), "CameraStatus", c.get("device_status"))).collect(Collectors.toList());
        return map("code", "0", "msg", "success", "data", map("code", "0", "msg", "success", "data", cameras));
    }

    /**
     * The answer's data is a JSON string, as this platform sends it.
     */
    @PostMapping("/video/findVideoOne")
    public Map<String, Object> findVideoOne(@RequestParam Map<String, String> p, HttpServletRequest request) throws Exception {
        String error = checkSign(p) != null ? checkSign(p) : (find(cameras(), "device_no", p.get("cameraIndexCode")) == null ? "监控点不存在" : null);
        if (error != null) {
            return map("code", "1", "msg", error);
        }
        String url = streamUrl(request, p.get("cameraIndexCode"), p.get("protocol"));
        return map("code", "0", "msg", "success", "data", objectMapper.writeValueAsString(map("code", "0", "msg", "success", "data", map("url", url))));
    }

    @GetMapping("/video/deviceList")
    public Map<String, Object> deviceList(@RequestParam Map<String, String> p) {
        if (!data("district", "videoAppkey").equals(p.get("appkey"))) {
            return map("code", "401", "msg", "appkey无效");
        }
        int page = Integer.parseInt(p.get("page"));
        int size = Integer.parseInt(p.get("size"));
        List<Map<String, Object>> all = cameras();
        List<Map<String, Object>> rows = all.stream().skip((long) Math.max(page - 1, 0) * size).limit(size).collect(Collectors.toList());
        return map("code", "200", "msg", "success", "payload", map("total", all.size(), "data", rows));
    }

    @PostMapping("/video/ptzsControl")
    public Map<String, Object> ptzsControl(@RequestBody Map<String, Object> body) {
        String error = checkVideo(body);
        if (error != null) {
            return map("code", "404", "msg", error);
        }
        find(cameras(), "device_no", body.get("device_no")).put("lastPtz", map("action", body.get("action"), "command", body.get("command"), "speed", body.get("speed")));
        return map("code", "200", "msg", "success");
    }

    @PostMapping("/video/previewURLs")
    public Map<String, Object> previewURLs(@RequestBody Map<String, Object> body, HttpServletRequest request) {
        String error = checkVideo(body);
        if (error != null) {
            return map("code", "404", "msg", error);
        }
        String url = streamUrl(request, String.valueOf(body.get("device_no")), String.valueOf(body.get("protocol")));
        return map("code", "200", "msg", "success", "payload", map("url", url));
    }

    private List<Map<String, Object>> cameras() {
        return data("district", "cameras");
    }

    private String checkSign(Map<String, String> p) {
        Set<String> issued = secrets.getOrDefault(String.valueOf(p.get("appKey")), Set.of());
        boolean ok = issued.stream().anyMatch(s -> md5(p.get("appKey"), s, p.get("requestTime")).equals(p.get("sign")));
        return ok ? null : "签名错误";
    }

    private String checkVideo(Map<String, Object> body) {
        if (!data("district", "videoAppkey").equals(body.get("appkey"))) {
            return "appkey无效";
        }
        return find(cameras(), "device_no", body.get("device_no")) == null ? "设备不存在" : null;
    }

    /**
     * A stream address on this platform's own host, by protocol.
     */
    private static String streamUrl(HttpServletRequest request, String device, String protocol) {
        String host = request.getServerName() + ":" + request.getServerPort();
        return "hls".equalsIgnoreCase(protocol) ? "http://" + host + "/openUrl/" + device + "/live.m3u8" : protocol + "://" + host + "/openUrl/" + device;
    }

    private static String md5(String... parts) {
        return DigestUtils.md5DigestAsHex(String.join("", parts).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
