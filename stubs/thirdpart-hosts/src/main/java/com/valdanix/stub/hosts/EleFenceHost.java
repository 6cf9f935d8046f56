package com.valdanix.stub.hosts;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the electric-fence (DaaS) population platform. It holds daily tourist figures per scenic area
 * (hosts-data.json); a day range [beginDay, endDay] (yyyyMMdd) answers the daily figures times the number of
 * days. status 0 is success, otherwise message tells why.
 */
@RestController
@RequestMapping("/elefence")
public class EleFenceHost extends HostSupport {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    @GetMapping("/auth/token")
    public Map<String, Object> token(@RequestParam Map<String, String> p) {
        Map<String, Object> app = find(data("elefence", "apps"), "app_id", p.get("app_id"));
        if (app == null || !app.get("secret").equals(p.get("secret")) || !app.get("grant_type").equals(p.get("grant_type"))) {
            return map("status", 1, "message", "app_id或secret错误");
        }
        String token = newToken();
        // Each token added here is never removed, so it stays accepted until the process stops,
        // unlike the platform, whose tokens lapse after the expires_in of 7200 seconds this answer
        // reports.
        tokens.add(token);
        return map("status", 0, "message", "success", "access_token", token, "expires_in", 7200);
    }

    @GetMapping("/lbs/api/getCurrentTourist")
    @SuppressWarnings("unchecked")
    public Map<String, Object> current(@RequestParam Map<String, String> p) {
        Map<String, Object> s = scenic(p);
        if (s.get("error") != null) {
            return s;
        }
        List<Object> rows = new ArrayList<>();
        ((List<Integer>) s.get("areas")).forEach(n -> rows.add(map("sum", n)));
        return ok(rows);
    }

    @GetMapping("/lbs/api/getGenderStatus")
    public Map<String, Object> gender(@RequestParam Map<String, String> p) {
        return range(p, (s, days) -> List.of(map("figure", "男", "count", (Integer) s.get("male") * days),
                map("figure", "女", "count", (Integer) s.get("female") * days)));
    }

    @GetMapping("/lbs/api/getAgeStatus")
    public Map<String, Object> age(@RequestParam Map<String, String> p) {
        return range(p, (s, days) -> counts(s.get("ages"), "figure", "count", days));
    }

    @GetMapping("/lbs/api/getTouristCity")
    public Map<String, Object> city(@RequestParam Map<String, String> p) {
        return range(p, (s, days) -> counts(s.get("cities"), "fromCity", "cnt", days));
    }

    @GetMapping("/lbs/api/getTouristProvince")
    public Map<String, Object> province(@RequestParam Map<String, String> p) {
        return range(p, (s, days) -> counts(s.get("provinces"), "province", "cnt", days));
    }

    /**
     * Figures of one hour of a day; this endpoint sends its counts as text.
     */
    @GetMapping("/lbs/api/travel/getXinChanLive")
    public Map<String, Object> live(@RequestParam Map<String, String> p) {
        return hour(p, s -> map("totalCount", String.valueOf((Integer) s.get("live") + (Integer) s.get("flow")),
                "liveCount", String.valueOf(s.get("live")), "flowCount", String.valueOf(s.get("flow"))));
    }

    @GetMapping("/lbs/api/travel/getXinChanFlow")
    public Map<String, Object> flow(@RequestParam Map<String, String> p) {
        return hour(p, s -> map("inCount", String.valueOf(s.get("in")), "outCount", String.valueOf(s.get("out")),
                "totalCount", String.valueOf((Integer) s.get("live") + (Integer) s.get("flow") + (Integer) s.get("in") - (Integer) s.get("out"))));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> counts(Object figures, String nameKey, String countKey, long days) {
        List<Object> rows = new ArrayList<>();
        ((Map<String, Integer>) figures).forEach((name, n) -> rows.add(map(nameKey, name, countKey, (int) (n * days))));
        return rows;
    }

    private Map<String, Object> range(Map<String, String> p, java.util.function.BiFunction<Map<String, Object>, Long, List<Object>> answer) {
        Map<String, Object> s = scenic(p);
        if (s.get("error") != null) {
            return s;
        }
        try {
            long days = ChronoUnit.DAYS.between(LocalDate.parse(p.get("beginDay"), DAY), LocalDate.parse(p.get("endDay"), DAY)) + 1;
            if (days < 1) {
                return map("status", 1, "message", "beginDay 晚于 endDay", "error", true);
            }
            return ok(answer.apply(s, days));
        } catch (RuntimeException e) {
            return map("status", 1, "message", "日期格式应为yyyyMMdd", "error", true);
        }
    }

    private Map<String, Object> hour(Map<String, String> p, java.util.function.Function<Map<String, Object>, Map<String, Object>> answer) {
        Map<String, Object> s = scenic(p);
        if (s.get("error") != null) {
            return s;
        }
        try {
            LocalDate.parse(p.get("day"), DAY);
            int hour = Integer.parseInt(p.get("hour"));
            if (hour < 0 || hour > 23) {
                throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            return map("status", 1, "message", "day 应为yyyyMMdd，hour 应为0-23", "error", true);
        }
        return ok(List.of(answer.apply(s)));
    }

    private Map<String, Object> scenic(Map<String, String> p) {
        if (!tokens.contains(p.get("access_token"))) {
            return map("status", 401, "message", "access_token无效", "error", true);
        }
        Map<String, Map<String, Object>> scenics = data("elefence", "scenics");
        Map<String, Object> s = scenics.get(p.get("scenicId"));
        return s != null ? s : map("status", 1, "message", "景区不存在: " + p.get("scenicId"), "error", true);
    }

    private static Map<String, Object> ok(Object result) {
        return map("status", 0, "message", "success", "result", result);
    }
}
