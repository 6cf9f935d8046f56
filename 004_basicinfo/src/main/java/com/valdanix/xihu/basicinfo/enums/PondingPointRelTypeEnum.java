/*
 * Assigns each type an Integer index from 1 to 10 and a Chinese display name. The order differs
 * from PolderRelTypeEnum: WATER_QUALITY is 4 here but 1 there, and VIDEO is 5 in both. Indexes
 * from the two enums are therefore not interchangeable.
 */
package com.valdanix.xihu.basicinfo.enums;

public enum  PondingPointRelTypeEnum {

    /**
     * 水位
     */
    WATER_LEVEL(1,"水位"),

    /**
     * 雨量
     */
    RAIN_FALL(2,"雨量"),

    /**
     * 流量
     */
    FLUX(3,"流量"),

    /**
     * 水质
     */
    WATER_QUALITY(4,"水质"),

    /**
     * 视频
     */
    VIDEO(5,"视频"),

    /**
     * 闸泵站
     */
    PUMP_SLUICE_STATION(6,"闸泵站"),

    /**
     * 车船
     */
    VEHICLE(7,"车船"),

    /**
     * 执法中队
     */
    LAW_ENFORCEMENT_SQUADRON(8,"执法中队"),

    /**
     * 环卫站所
     */
    ENV_SANITATION_OFFICE(9, "环卫站所"),

    /**
     * 仓库
     */
    WAREHOUSE(10, "仓库")

    ;

    PondingPointRelTypeEnum(Integer index, String name){
        this.index=index;
        this.name=name;
    }

    private Integer index;

    private String name;

    public Integer getIndex() {
        return index;
    }

    /**
     * This changes the index on the shared constant, which every caller sees.
     */
    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
