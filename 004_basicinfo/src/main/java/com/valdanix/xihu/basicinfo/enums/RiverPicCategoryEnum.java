/*
 * Fixed river picture categories, each pairing a code with a Chinese display name; PTRC codes mark
 * the four top groups and PTRT codes the finer types.
 */
package com.valdanix.xihu.basicinfo.enums;

/**
 * @Description 类似图集的分类
 */
public enum RiverPicCategoryEnum {

    RIVER("PTRC0001", "河道图片"),

    FACILITIES("PTRC0002", "设施图片"),

    MONITOR("PTRC0003", "监测图片"),

    DOCUMENT("PTRC0004", "档案附图"),

    RIVER_BASIC("PTRT0001", "基础信息"),

    FACILITIES_RAILING("PTRT0002", "栏杆"),

    FACILITIES_BRIDGE("PTRT0003", "慢行桥涵栈道"),

    FACILITIES_DRAFT("PTRT0004", "水尺"),

    /**
     * Its code PTRT0012 comes before PTRT0005 in declaration order, so ordinal order does not
     * follow code order.
     */
    FACILITIES_OTHER("PTRT0012", "其他保障服务"),

    FACILITIES_SIGNBOARD("PTRT0005", "标志牌"),

    FACILITIES_ECOLOGY("PTRT0006", "生态设施"),

    FACILITIES_GREENING("PTRT0007", "绿化概况"),

    MONITOR_WATER("PTRT0008", "水质断面"),

    MONITOR_SED("PTRT0009", "淤积监测断面"),

    MONITOR_HYR("PTRT0010", "水文监测"),

    DOCUMENT_ATT("PTRT0011", "水下生物图集");

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    /**
     * These setters change the single shared constant, so a new value is seen everywhere that
     * constant is used.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    RiverPicCategoryEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
