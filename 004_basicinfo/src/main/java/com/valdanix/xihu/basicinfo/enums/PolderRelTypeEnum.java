/*
 * Assigns each type an Integer index and a Chinese display name. The indexes run 1 to 12 in
 * declaration order, so an index equals ordinal() plus one only while that order is kept.
 * Inserting a constant mid-list would break that, and it would also shift any index values already
 * stored.
 */
package com.valdanix.xihu.basicinfo.enums;

public enum  PolderRelTypeEnum {

    /**
     * 水质
     */
    WATER_QUALITY(1,"水质"),

    /**
     * 水位
     */
    WATER_LEVEL(2,"水位"),

    /**
     * 雨量
     */
    RAIN_FALL(3,"雨量"),

    /**
     * 流量
     */
    FLUX(4,"流量"),

    /**
     * 视频
     */
    VIDEO(5,"视频"),

    /**
     * 车船
     */
    VEHICLE(6,"车船"),

    /**
     * 排放口
     */
    DISCHARGE(7,"排放口"),

    /**
     * 窨井
     */
    MAN_HOLE(8,"窨井"),

    /**
     * 管线
     */
    PIPE(9,"管线"),

    /**
     * 篦子
     */
    BI_ZI(10,"篦子"),

    /**
     * 河道
     */
    RIVER(11,"河道"),

    /**
     * 闸泵站
     */
    PUMP_SLUICE_STATION(12,"闸泵站"),

    ;

    /**
     * The constructor is implicitly private, as for any enum. getIndex can return null only if
     * setIndex was passed null.
     */
    PolderRelTypeEnum(Integer index,String name){
        this.index=index;
        this.name=name;
    }

    private Integer index;

    private String name;

    public Integer getIndex() {
        return index;
    }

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
