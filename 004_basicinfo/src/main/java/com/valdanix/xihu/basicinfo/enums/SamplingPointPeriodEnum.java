/*
 * Maps the sampling periods day, week, month and year to codes 1 to 4 and their one-character
 * labels, with linear-scan lookups in both directions.
 */
package com.valdanix.xihu.basicinfo.enums;

public enum SamplingPointPeriodEnum {

    DAY(1,"日"),WEEK(2,"周"),MONTH(3,"月"),YEAR(4,"年");

    private Integer type;
    private String name;

    SamplingPointPeriodEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }
    /**
     * An unknown code returns an empty string, whereas getType returns null for an unknown label.
     */
    public static String getName(Integer value) {
        for (SamplingPointPeriodEnum periodEnum : SamplingPointPeriodEnum.values()) {
            if (periodEnum.getType().equals(value)){
                return periodEnum.getName();
            }
        }
        return "";
    }

    public static Integer getType(String name) {
        for (SamplingPointPeriodEnum periodEnum : SamplingPointPeriodEnum.values()) {
            if (periodEnum.getName().equals(name)){
                return periodEnum.getType();
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }
}
