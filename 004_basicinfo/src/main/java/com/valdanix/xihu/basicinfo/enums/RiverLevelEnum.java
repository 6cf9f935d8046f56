/*
 * Five river levels with codes 1 to 5; findByCode turns a stored code into a constant, and toList
 * turns all constants into code and name maps for a drop-down.
 */
package com.valdanix.xihu.basicinfo.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 河道等级
 */
public enum RiverLevelEnum {
    PROVINCE(1, "省级"),
    CITY(2, "市级"),
    DISTRICT(3, "区级"),
    STREET(4, "街道级"),
    VILLAGE(5, "村级");

    private final Integer code;

    private final String name;

    RiverLevelEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * 按编码查找，找不到返回 null
     */
    public static RiverLevelEnum findByCode(Integer code) {
        // e.code is never null, so equals also handles a null argument, and an unknown code falls
        // through to null, e.g. findByCode(6) or findByCode(null).
        for (RiverLevelEnum e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }

    /**
     * 下拉列表：每项含 code 与 name
     */
    public static List<Map<String, String>> toList() {
        // A fresh list each call, in declaration order, so callers may change it; each map holds
        // the code as a String, e.g. CITY gives code "2".
        List<Map<String, String>> list = new ArrayList<>();
        for (RiverLevelEnum e : values()) {
            Map<String, String> map = new HashMap<>();
            map.put("code", String.valueOf(e.code));
            map.put("name", e.name);
            list.add(map);
        }
        return list;
    }
}
