package com.valdanix.stub.hosts;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;

/**
 * Shared helpers of the host stand-ins: reading the held data, issuing tokens, building JSON maps.
 */
public abstract class HostSupport {

    @Resource
    private Map<String, Object> hostsData;

    @SuppressWarnings("unchecked")
    protected <T> T data(String host, String key) {
        return (T) ((Map<String, Object>) hostsData.get(host)).get(key);
    }

    /**
     * The entry of the held list whose field equals value, or null.
     */
    protected Map<String, Object> find(List<Map<String, Object>> list, String field, Object value) {
        return list.stream().filter(m -> value != null && String.valueOf(value).equals(String.valueOf(m.get(field)))).findFirst().orElse(null);
    }

    protected static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    protected static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
