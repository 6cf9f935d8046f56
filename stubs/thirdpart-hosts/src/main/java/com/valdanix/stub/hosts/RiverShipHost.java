package com.valdanix.stub.hosts;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the river-ship survey platform: login token, rivers and survey batches (held data). Each river has
 * linesPerRiver cross-section lines of pointsPerLine points; each batch surveys every river (collect id = batch id
 * * 100 + river id). Depths follow from the river's base depth, the line, the point and the month surveyed.
 */
@RestController
@RequestMapping("/river-ship/api")
public class RiverShipHost extends HostSupport {

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    @PostMapping("/login")
    public Map<String, Object> login(@RequestParam Map<String, String> p) {
        Map<String, Object> user = find(data("riverShip", "users"), "username", p.get("username"));
        if (user == null || !user.get("password").equals(p.get("password"))) {
            return map("code", 1, "msg", "用户名或密码错误");
        }
        String token = newToken();
        tokens.add(token);
        return map("code", 0, "msg", "success", "data", map("token", token));
    }

    @PostMapping("/river/river_list")
    public Map<String, Object> riverList(@RequestParam Map<String, String> p) {
        return answer(p, this::rivers);
    }

    @PostMapping("/river/line_list")
    public Map<String, Object> lineList(@RequestParam Map<String, String> p) {
        return answer(p, () -> {
            Map<String, Object> river = river(p.get("riverId"));
            List<Object> rows = new ArrayList<>();
            for (int order = 1; river != null && order <= lines(); order++) {
                rows.add(map("id", id(river) * 100 + order, "riversId", id(river), "riversName", river.get("name"), "lineOrder", order,
                        "lineName", river.get("name") + "断面" + order, "gpsLng", lng(river, order, 0), "gpsLat", lat(river, order, 0)));
            }
            return rows;
        });
    }

    @PostMapping("/river/line_depth")
    public Map<String, Object> lineDepth(@RequestParam Map<String, String> p) {
        return answer(p, () -> {
            Map<String, Object> river = river(p.get("riverId"));
            int order = Integer.parseInt(p.get("lineOrder"));
            List<Object> rows = new ArrayList<>();
            if (river != null && order >= 0 && order <= lines()) {
                rows.add(map("id", id(river) * 100 + order, "riversId", id(river), "lineOrder", order, "yearMonth", p.get("yearMonth"),
                        "depth", depth(river, order, points() / 2, p.get("yearMonth")), "depthBase", river.get("depthBase")));
            }
            return rows;
        });
    }

    @PostMapping("/river/point_list")
    public Map<String, Object> pointList(@RequestParam Map<String, String> p) {
        return answer(p, () -> {
            Map<String, Object> river = river(p.get("riverId"));
            int order = Integer.parseInt(p.get("lineOrder"));
            List<Object> rows = new ArrayList<>();
            for (int point = 1; river != null && order >= 1 && order <= lines() && point <= points(); point++) {
                rows.add(map("riversId", id(river), "lineOrder", order, "pointOrder", point, "yearMonth", p.get("yearMonth"),
                        "pointLong", String.valueOf(point * 2), "depthEnd", depth(river, order, point, p.get("yearMonth"))));
            }
            return rows;
        });
    }

    @PostMapping("/collect/listBatch")
    public Map<String, Object> listBatch(@RequestParam Map<String, String> p) {
        return answer(p, () -> data("riverShip", "batches"));
    }

    @PostMapping("/collect/listCollect")
    public Map<String, Object> listCollect(@RequestParam Map<String, String> p) {
        return answer(p, () -> {
            Map<String, Object> batch = find(data("riverShip", "batches"), "batchId", p.get("batchId"));
            return batch == null ? new ArrayList<>() : rivers().stream().map(r -> map("id", id(batch) * 100 + id(r), "batchId", batch.get("batchId"),
                    "riverId", id(r), "name", r.get("name"), "yearMonth", batch.get("yearMonth"))).collect(Collectors.toList());
        });
    }

    @PostMapping("/collect/listCollectBaseLine")
    public Map<String, Object> listCollectBaseLine(@RequestParam Map<String, String> p) {
        return collectLines(p, false, false);
    }

    @PostMapping("/collect/listCollectHigh")
    public Map<String, Object> listCollectHigh(@RequestParam Map<String, String> p) {
        return collectLines(p, true, false);
    }

    @PostMapping("/collect/listCollectBed")
    public Map<String, Object> listCollectBed(@RequestParam Map<String, String> p) {
        return collectLines(p, true, true);
    }

    /**
     * The lines of the collect's river: their ends, or with heights the comma-separated point distances and
     * heights (the bed lies below the silt surface).
     */
    private Map<String, Object> collectLines(Map<String, String> p, boolean heights, boolean bed) {
        return answer(p, () -> {
            Map<String, Object> batch = find(data("riverShip", "batches"), "batchId", p.get("batchId"));
            long collectId = Long.parseLong(p.get("collectId"));
            Map<String, Object> river = batch == null || collectId / 100 != id(batch) ? null : river(String.valueOf(collectId % 100));
            List<Object> rows = new ArrayList<>();
            for (int order = 1; river != null && order <= lines(); order++) {
                Map<String, Object> row = map("id", collectId * 100 + order, "riversId", id(river), "batchId", p.get("batchId"), "collectId", collectId,
                        "lineOrder", order, "lineName", river.get("name") + "断面" + order, "createDate", batch.get("createDate"));
                if (heights) {
                    List<String> longs = new ArrayList<>();
                    List<String> depths = new ArrayList<>();
                    for (int point = 1; point <= points(); point++) {
                        longs.add(String.valueOf(point * 2));
                        BigDecimal d = new BigDecimal(depth(river, order, point, (String) batch.get("yearMonth")));
                        depths.add((bed ? d.add(new BigDecimal("0.5")) : d).negate().toPlainString());
                    }
                    row.put("pointLongList", String.join(",", longs));
                    row.put("depthEndList", String.join(",", depths));
                } else {
                    row.putAll(map("startGpsLng", lng(river, order, 0), "startGpsLat", lat(river, order, 0),
                            "endGpsLng", lng(river, order, points()), "endGpsLat", lat(river, order, points())));
                }
                rows.add(row);
            }
            return rows;
        });
    }

    private Map<String, Object> answer(Map<String, String> p, Supplier<Object> data) {
        if (!tokens.contains(p.get("token"))) {
            return map("code", 401, "msg", "token无效");
        }
        try {
            return map("code", 0, "msg", "success", "data", data.get());
        } catch (NumberFormatException e) {
            return map("code", 400, "msg", "参数错误: " + e.getMessage());
        }
    }

    private List<Map<String, Object>> rivers() {
        return data("riverShip", "rivers");
    }

    private Map<String, Object> river(String id) {
        return find(rivers(), "id", id);
    }

    private int lines() {
        return data("riverShip", "linesPerRiver");
    }

    private int points() {
        return data("riverShip", "pointsPerLine");
    }

    private static long id(Map<String, Object> m) {
        return ((Number) m.get("id")).longValue();
    }

    private static String lng(Map<String, Object> river, int line, int point) {
        return new BigDecimal((String) river.get("startLng")).add(new BigDecimal("0.001").multiply(BigDecimal.valueOf(line))).toPlainString();
    }

    private static String lat(Map<String, Object> river, int line, int point) {
        return new BigDecimal((String) river.get("startLat")).add(new BigDecimal("0.00002").multiply(BigDecimal.valueOf(point))).toPlainString();
    }

    /**
     * Deepest mid-channel, shallower toward the banks, and a little shallower in later months (silting).
     */
    private String depth(Map<String, Object> river, int line, int point, String yearMonth) {
        int mid = (points() + 1) / 2;
        BigDecimal d = new BigDecimal((String) river.get("depthBase"))
                .subtract(new BigDecimal("0.2").multiply(BigDecimal.valueOf(Math.abs(point - mid))))
                .add(new BigDecimal("0.05").multiply(BigDecimal.valueOf(line)))
                .subtract(new BigDecimal("0.01").multiply(BigDecimal.valueOf(Integer.parseInt(yearMonth) % 100)));
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
