/*
 * Stand-in for the data-store endpoints that 004_basicinfo's DataStoreApi calls (rainFallData, waterLevelData,
 * waterQualityData, fluxData, manHoleData, gatePumpStationData, pullOrg). Readings are given to it with
 * POST /{kind}/save (one JSON object or an array, in the shape of the DataStoreApi DTOs), kept in memory, and
 * read back: realData the newest of a device, *ByTime those of a device within [sTime, eTime], hisViewByDefenseTime
 * those of all devices within [sTime, eTime], oldest first. Times are "yyyy-MM-dd HH:mm:ss" or ISO.
 */
package com.valdanix.stubs.datastore;

import com.valdanix.xihu.common.api.Result;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

@RestController
public class DataStoreController {

    /** Kind -> {device key field, time field (dotted for a nested one)}. */
    private static final Map<String, String[]> KINDS = Map.of(
            "rainFallData", new String[]{"siteCode", "dateTimestamp"},
            "waterLevelData", new String[]{"siteCode", "dateTimestamp"},
            "waterQualityData", new String[]{"siteCode", "timeStamp"},
            "fluxData", new String[]{"siteCode", "receivedTime"},
            "manHoleData", new String[]{"imei", "eventTime"},
            "gatePumpStationData", new String[]{"code", "stationDataDTO.time"},
            "pullOrg", new String[]{"id", "createTime"});

    private final Map<String, List<Map<String, Object>>> store = new ConcurrentHashMap<>();

    @PostMapping("{kind}/save")
    public Result<Integer> save(@PathVariable String kind, @RequestBody Object body) {
        String[] fields = KINDS.get(kind);
        if (fields == null) {
            return Result.fail("unknown kind " + kind);
        }
        List<Map<String, Object>> given = new ArrayList<>();
        for (Object o : body instanceof Collection ? (Collection<?>) body : List.of(body)) {
            if (!(o instanceof Map)) {
                return Result.fail("each record must be a JSON object");
            }
            @SuppressWarnings("unchecked") Map<String, Object> record = (Map<String, Object>) o;
            Map<String, Object> holder = record;
            String[] path = fields[1].split("\\.");
            for (int i = 0; i < path.length - 1 && holder != null; i++) {
                holder = castMap(holder.get(path[i]));
            }
            if (holder != null && holder.get(path[path.length - 1]) != null) {
                try {
                    // kept in ISO form, the one the callers' LocalDateTime fields read
                    holder.put(path[path.length - 1], parse(holder.get(path[path.length - 1]).toString()).toString());
                } catch (DateTimeParseException e) {
                    return Result.fail(fields[1] + " is no time: " + e.getParsedString());
                }
            }
            given.add(record);
        }
        store.computeIfAbsent(kind, k -> new ArrayList<>());
        synchronized (store.get(kind)) {
            store.get(kind).addAll(given);
        }
        return Result.success(given.size());
    }

    @GetMapping("{kind}/realData")
    public Result<Object> realData(@PathVariable String kind, @RequestParam(required = false) String code,
                                   @RequestParam(required = false) String imei) {
        List<Map<String, Object>> found = find(kind, code != null ? code : imei, null, null);
        Map<String, Object> newest = found.isEmpty() ? null : found.get(found.size() - 1);
        if ("gatePumpStationData".equals(kind)) {
            return Result.success(newest == null ? List.of() : List.of(newest));
        }
        return Result.success(newest);
    }

    @GetMapping({"{kind}/realDataByTime", "{kind}/hisViewByTime"})
    public Result<List<Map<String, Object>>> byTime(@PathVariable String kind, @RequestParam(required = false) String code,
                                                    @RequestParam(required = false) String imei,
                                                    @RequestParam String sTime, @RequestParam String eTime) {
        return Result.success(find(kind, code != null ? code : imei, parse(sTime), parse(eTime)));
    }

    @GetMapping("{kind}/hisViewByDefenseTime")
    public Result<List<Map<String, Object>>> byDefenseTime(@PathVariable String kind, @RequestParam String sTime,
                                                           @RequestParam String eTime) {
        return Result.success(find(kind, null, parse(sTime), parse(eTime)));
    }

    @GetMapping("pullOrg/listObjects")
    public Result<List<Map<String, Object>>> listObjects() {
        return Result.success(find("pullOrg", null, null, null));
    }

    /** The records of a kind, of one device when key is given, within [from, to] when given, oldest first. */
    private List<Map<String, Object>> find(String kind, String key, LocalDateTime from, LocalDateTime to) {
        String[] fields = KINDS.get(kind);
        List<Map<String, Object>> records = store.getOrDefault(kind, List.of());
        synchronized (records) {
            return records.stream()
                    .filter(r -> key == null || key.equals(Objects.toString(r.get(fields[0]), null)))
                    .filter(r -> from == null || (time(r, fields[1]) != null && !time(r, fields[1]).isBefore(from)))
                    .filter(r -> to == null || (time(r, fields[1]) != null && !time(r, fields[1]).isAfter(to)))
                    .sorted(Comparator.comparing(r -> time(r, fields[1]), Comparator.nullsFirst(Comparator.naturalOrder())))
                    .collect(Collectors.toList());
        }
    }

    private static LocalDateTime time(Map<String, Object> record, String field) {
        Object value = record;
        for (String part : field.split("\\.")) {
            Map<String, Object> map = castMap(value);
            value = map == null ? null : map.get(part);
        }
        return value == null ? null : parse(value.toString());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    private static LocalDateTime parse(String text) {
        return LocalDateTime.parse(text.trim().replace(' ', 'T'));
    }
}
