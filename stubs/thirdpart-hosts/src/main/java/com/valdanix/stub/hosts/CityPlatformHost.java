/*
 * The token endpoint maps each new token to the account's userId in a concurrent map. Every other
 * endpoint first looks up the Authorization header there and answers flag false when the token is
 * absent. A report is parsed from its JSON body and given an id made of its type plus a shared
 * counter that starts at 101. It is stamped with the token's user and appended to a per-type list,
 * which the special-action search later filters. Uploads take ids from the same counter and are
 * stored with their bytes. They are found again by id, or for download by their dir path, and
 * delete needs both id and dir. The outfall search filters the held outfalls by segment and name.
 * It then keeps those whose haversine distance on a 6371000-metre sphere is at most aroundDis.
 */
package com.valdanix.stub.hosts;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Stand-in for the city river-chief platform: account token by phone (held accounts), reports of every kind
 * (/report/{type}: inspection, sesc, caseExam, curing, riverway, waterDistribution, ... kept in memory, answered
 * with flag/returnMsg = the new record id), its file server, outfalls around a point, and the special-action
 * dropdowns and search. Every call but the token needs Authorization = an issued token.
 */
@RestController
@RequestMapping("/city")
public class CityPlatformHost extends HostSupport {

    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> reports = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> files = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(100);

    @Resource
    private ObjectMapper objectMapper;

    @GetMapping("/token")
    public Map<String, Object> token(@RequestParam(required = false) String tel) {
        Map<String, Object> account = find(data("city", "accounts"), "tel", tel);
        if (account == null) {
            return map("flag", "false", "msg", "账号不存在");
        }
        String token = newToken();
        tokens.put(token, (String) account.get("userId"));
        return map("token", token, "userId", account.get("userId"));
    }

    @PostMapping("/report/{type}")
    @SuppressWarnings("unchecked")
    public Map<String, Object> report(@PathVariable String type, @RequestHeader(value = "Authorization", required = false) String token,
                                      @RequestBody(required = false) String body) {
        if (!tokens.containsKey(String.valueOf(token))) {
            return fail("token无效");
        }
        Map<String, Object> record;
        try {
            record = objectMapper.readValue(body, Map.class);
        } catch (IOException | IllegalArgumentException e) {
            return fail("数据格式错误");
        }
        String id = type + "-" + ids.incrementAndGet();
        record.put("actionId", id);
        record.put("reportMan", tokens.get(token));
        List<Map<String, Object>> list = reports.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>());
        list.add(record);
        return map("flag", "true", "msg", "上报成功", "returnFlag", "1", "returnMsg", id, "returnCnt", String.valueOf(list.size()));
    }

    @PostMapping("/file/uploadMult")
    public Map<String, Object> upload(@RequestHeader(value = "Authorization", required = false) String token,
                                      @RequestParam(value = "file", required = false) List<MultipartFile> parts) throws IOException {
        if (!tokens.containsKey(String.valueOf(token))) {
            return fail("token无效");
        }
        if (parts == null || parts.isEmpty()) {
            return fail("没有文件");
        }
        List<Object> data = new ArrayList<>();
        for (MultipartFile part : parts) {
            String id = "F" + ids.incrementAndGet();
            Map<String, Object> file = map("id", id, "name", part.getOriginalFilename(), "dir", "/upload/" + id + "/" + part.getOriginalFilename());
            files.put(id, map("info", file, "bytes", part.getBytes()));
            data.add(file);
        }
        return map("flag", "true", "msg", "上传成功", "returnCnt", String.valueOf(data.size()), "data", data);
    }

    @GetMapping("/file/get")
    public Map<String, Object> getFile(@RequestHeader(value = "Authorization", required = false) String token, @RequestParam(required = false) String id) {
        if (!tokens.containsKey(String.valueOf(token))) {
            return fail("token无效");
        }
        Map<String, Object> file = id == null ? null : files.get(id);
        return file == null ? fail("文件不存在") : map("flag", "true", "msg", "成功", "data", List.of(file.get("info")));
    }

    @PostMapping("/file/delete")
    public Map<String, Object> deleteFile(@RequestHeader(value = "Authorization", required = false) String token, @RequestBody Map<String, String> req) {
        if (!tokens.containsKey(String.valueOf(token))) {
            return fail("token无效");
        }
        Map<String, Object> file = req.get("id") == null ? null : files.get(req.get("id"));
        if (file == null || !((Map<?, ?>) file.get("info")).get("dir").equals(req.get("dir"))) {
            return fail("文件不存在");
        }
        files.remove(req.get("id"));
        return map("flag", "true", "msg", "删除成功", "returnMsg", req.get("id"));
    }

    @GetMapping("/file/download")
    public ResponseEntity<byte[]> download(@RequestHeader(value = "Authorization", required = false) String token, @RequestParam String dir) {
        if (!tokens.containsKey(String.valueOf(token))) {
            return ResponseEntity.status(401).build();
        }
        return files.values().stream().filter(f -> dir.equals(((Map<?, ?>) f.get("info")).get("dir"))).findFirst()
                .map(f -> ResponseEntity.ok((byte[]) f.get("bytes"))).orElse(ResponseEntity.notFound().build());
    }

    /**
     * allList: the held outfalls of the river segment whose name holds query; aroundList: those of them within
     * aroundDis metres of the point.
     */
    @GetMapping("/outfall/aroundSearch")
    public Map<String, Object> aroundSearch(@RequestHeader(value = "Authorization", required = false) String token, @RequestParam Map<String, String> p) {
        if (!tokens.containsKey(String.valueOf(token))) {
            return fail("token无效");
        }
        double lng;
        double lat;
        double dis;
        try {
            lng = Double.parseDouble(p.get("longitude"));
            lat = Double.parseDouble(p.get("latitude"));
            dis = Double.parseDouble(p.get("aroundDis"));
        } catch (RuntimeException e) {
            return fail("longitude、latitude、aroundDis 应为数字");
        }
        List<Map<String, Object>> all = ((List<Map<String, Object>>) data("city", "outfalls")).stream()
                .filter(o -> absent(p.get("riverSegmentId")) || p.get("riverSegmentId").equals(o.get("riverSegmentId")))
                .filter(o -> absent(p.get("query")) || String.valueOf(o.get("name")).contains(p.get("query"))).collect(Collectors.toList());
        List<Map<String, Object>> around = all.stream().filter(o -> metres(lng, lat, Double.parseDouble((String) o.get("longitude")),
                Double.parseDouble((String) o.get("latitude"))) <= dis).collect(Collectors.toList());
        return map("flag", "true", "msg", "成功", "allList", all, "aroundList", around);
    }

    @GetMapping("/specialAction/orgDeptDrop")
    public Map<String, Object> orgDeptDrop(@RequestHeader(value = "Authorization", required = false) String token) {
        return tokens.containsKey(String.valueOf(token)) ? map("flag", "true", "data", data("city", "orgDepts")) : fail("token无效");
    }

    @GetMapping("/specialAction/itemSelect")
    public Map<String, Object> itemSelect(@RequestHeader(value = "Authorization", required = false) String token) {
        return tokens.containsKey(String.valueOf(token)) ? map("flag", "true", "data", data("city", "items")) : fail("token无效");
    }

    @GetMapping("/specialAction/searchTypes")
    public Map<String, Object> searchTypes(@RequestHeader(value = "Authorization", required = false) String token, @RequestParam(required = false) String types) {
        if (!tokens.containsKey(String.valueOf(token))) {
            return fail("token无效");
        }
        Map<String, Object> sources = data("city", "problemSources");
        return map("flag", "true", "list", sources.getOrDefault(String.valueOf(types), List.of()));
    }

    /**
     * Special actions reported so far of the given action type (and district record, when given).
     */
    @GetMapping("/specialAction/search")
    public Map<String, Object> search(@RequestHeader(value = "Authorization", required = false) String token, @RequestParam Map<String, String> p) {
        if (!tokens.containsKey(String.valueOf(token))) {
            return fail("token无效");
        }
        List<Map<String, Object>> list = reports.getOrDefault("specialAction", List.of()).stream()
                .filter(r -> String.valueOf(r.get("actionType")).equals(p.get("type")))
                .filter(r -> absent(p.get("xihuDistrictId")) || p.get("xihuDistrictId").equals(r.get("xihuDistrictId"))).collect(Collectors.toList());
        return map("flag", "true", "list", list);
    }

    private static boolean absent(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }

    private static double metres(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    private static Map<String, Object> fail(String msg) {
        return map("flag", "false", "msg", msg);
    }
}
