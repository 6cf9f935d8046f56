/*
 * Maps a code plus a category number to a display label: category 1 holds broad kinds, category 2
 * specific problems, and codes repeat across categories, so each lookup needs both numbers and
 * scans the constants in declaration order.
 */
package com.valdanix.xihu.basicinfo.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum PondingPointTypeEnum {

    TYPE_1_1(1,1,"环境卫生"),

    TYPE_1_2(2,1,"其他"),

    TYPE_1_3(3,1,"市政设施"),

    TYPE_1_4(4,1,"突发事件"),


    TYPE_2_1(1,2,"道路(下穿隧道)积水"),

    TYPE_2_2(2,2,"道路不洁"),

    TYPE_2_3(3,2,"道路积水"),

    TYPE_2_4(4,2,"井盖破损、下沉、凸起"),

    TYPE_2_5(5,2,"排水管道堵塞(破裂)"),

    TYPE_2_6(6,2,"其他"),

    TYPE_2_7(7,2,"雨水收集口堵塞");


    private Integer value;

    private Integer type;

    private String name;

    private PondingPointTypeEnum(Integer value,Integer type, String name) {
        this.value = value;
        this.type = type;
        this.name = name;
    }
    /**
     * An unknown type gives an empty list; typeList(1) gives four maps in declaration order, codes
     * 1 to 4.
     */
    public static List<Map<String,Object>> typeList(Integer type){
        List<Map<String,Object>> mapList = new ArrayList<>();
        for (PondingPointTypeEnum value : PondingPointTypeEnum.values()) {
            if (value.getType().equals(type)){
                Map<String,Object> map = new HashMap<>();
                map.put("value",value.getValue());
                map.put("name",value.getName());
                mapList.add(map);
            }
        }
        return mapList;
    }

    /**
     * Both numbers must match, since code 2 is 其他 in category 1 but 道路不洁 in category 2; a miss
     * returns an empty string, not null.
     */
    public static String getName(Integer value,Integer type) {
        for (PondingPointTypeEnum pointTypeEnum : PondingPointTypeEnum.values()) {
            if (pointTypeEnum.getValue().equals(value) && pointTypeEnum.getType().equals(type)) {
                return pointTypeEnum.getName();
            }
        }
        return "";
    }

    /**
     * 其他 exists in both categories, so type decides the result: 2 for category 1, 6 for category
     * 2; a miss returns null.
     */
    public static Integer getValue(String name,Integer type) {
        for (PondingPointTypeEnum pointTypeEnum : PondingPointTypeEnum.values()) {
            if (pointTypeEnum.getName().equals(name) && pointTypeEnum.getType().equals(type)) {
                return pointTypeEnum.getValue();
            }
        }
        return null;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Setters change the single shared constant, so every later lookup sees the new value.
     */
    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
