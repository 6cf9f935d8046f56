package com.valdanix.stub.hosts;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the weather bureau's warning feed and the weather-by-date service. Warnings are published to it
 * (POST /warn, as the bureau does) and the feed lists them; daily weather is recorded
 * (POST /history) and answered by city and date.
 */
@RestController
@RequestMapping("/weather")
public class WeatherHost extends HostSupport {

    private final List<Map<String, Object>> warnings = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, Object>> history = new ConcurrentHashMap<>();

    @PostMapping("/warn")
    public Map<String, Object> publish(@RequestBody Map<String, Object> warning) {
        warnings.removeIf(w -> w.get("code") != null && w.get("code").equals(warning.get("code")) && w.get("Ltime") != null && w.get("Ltime").equals(warning.get("Ltime")));
        warnings.add(warning);
        return map("count", warnings.size());
    }

    @GetMapping("/warn/qxyj.json")
    public List<Map<String, Object>> feed() {
        return warnings;
    }

    @PostMapping("/history")
    public Map<String, Object> record(@RequestBody Map<String, Object> day) {
        history.put(day.get("city") + "|" + day.get("date"), day);
        return map("count", history.size());
    }

    @GetMapping("/history")
    public Map<String, Object> byDate(@RequestParam(required = false) String city, @RequestParam(required = false) String date) {
        Map<String, Object> day = history.get(city + "|" + date);
        if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return map("status", 201, "msg", "日期格式应为yyyy-MM-dd", "result", "");
        }
        return map("status", 0, "msg", "ok", "result", day == null ? List.of() : List.of(day));
    }
}
