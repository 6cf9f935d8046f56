/*
 * Lists four camera kinds with codes 0 to 3 and their labels; typeList exposes all of them
 * unfiltered as value/name maps, while getName and getValue translate between code and label by
 * scanning constants in declaration order.
 */
package com.valdanix.xihu.basicinfo.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum VideoTypeEnum {

    TYPE_0(0,"枪机"),

    TYPE_1(1,"半球"),

    TYPE_2(2,"快球"),

    TYPE_3(3,"带云台枪机");

    private Integer value;

    private String name;

    private VideoTypeEnum(Integer value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Each call builds a new list and new HashMaps, so callers may change the result without
     * affecting the enum.
     */
    public static List<Map<String,Object>> typeList(){
        List<Map<String,Object>> mapList = new ArrayList<>();
        for (VideoTypeEnum value : VideoTypeEnum.values()) {

            Map<String,Object> map = new HashMap<>();
            map.put("value",value.getValue());
            map.put("name",value.getName());
            mapList.add(map);

        }
        return mapList;
    }

    public static String getName(Integer value) {
        for (VideoTypeEnum videoTypeEnum : VideoTypeEnum.values()) {
            if (videoTypeEnum.getValue().equals(value)) {
                return videoTypeEnum.getName();
            }
        }
        return "";
    }

    /**
     * Matching uses exact equals on the label; an unknown or null name returns null, while getName
     * returns an empty string for an unknown code.
     */
    public static Integer getValue(String name) {
        for (VideoTypeEnum videoTypeEnum : VideoTypeEnum.values()) {
            if (videoTypeEnum.getName().equals(name)) {
                return videoTypeEnum.getValue();
            }
        }
        return null;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
