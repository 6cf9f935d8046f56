/*
 * Pairs each numeric affect type code, 1 to 5, with its Chinese display name, and getNameByType
 * turns a stored code back into that name.
 */
package com.valdanix.xihu.pmms.api.enums;

/**
 * @Description 获取圈影响类型
 */

public enum AffectTypeEnum {

    TEMPORARY_WORK(1, "临时施工"),
    GREEN_FERTILIZER(2, "绿化施肥"),
    RIVER_COURSE_ACCIDENT(3, "涉河事故"),
    MAINTENANCE(4, "集中养护"),
    DISASTER_WEATHER(5,"灾害天气");

    private Integer type;
    private String name;

    AffectTypeEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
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

    /**
     * Tests the codes 1 to 5 in turn and returns the matching constant's name, so getNameByType(4)
     * gives "集中养护". Any other code returns the empty string. A null argument throws
     * NullPointerException when it is unboxed for the == comparison.
     */
    public static String getNameByType(Integer type) {
        String res= "";
        if(type == 1){
            res = AffectTypeEnum.TEMPORARY_WORK.getName();
            System.out.println(res);
        } else if (type == 2){
            res = AffectTypeEnum.GREEN_FERTILIZER.getName();
        } else if (type == 3){
            res = AffectTypeEnum.RIVER_COURSE_ACCIDENT.getName();
        } else if (type == 4){
            res = AffectTypeEnum.MAINTENANCE.getName();
        } else if (type == 5){
            res = AffectTypeEnum.DISASTER_WEATHER.getName();
        }
        return res;
    }
}
