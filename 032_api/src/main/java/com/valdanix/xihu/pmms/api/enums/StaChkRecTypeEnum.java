/*
 * Names the six kinds of station inspection by codes 1 to 6: sluice equipment, sluice buildings,
 * pump equipment, pump buildings, centre checks and equipment repair. getNameByType resolves a
 * code back to its name with a linear search.
 */
package com.valdanix.xihu.pmms.api.enums;

/**
 * @Description 站点巡检类型
 */
public enum StaChkRecTypeEnum {

    SLUICE_FAC(1, "水闸设备检查"),
    SLUICE_BUILDING(2, "水闸构建筑物检查"),
    PUMP_FAC(3, "泵站设备检查"),
    PUMP_BUILDING(4, "泵站构建筑物检查"),
    CENTER(5, "中心检查"),
    FAC_MAINTAIN_SIT(6, "设备维修情况");

    private Integer type;
    private String name;

    StaChkRecTypeEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Scans values() in declaration order and returns the name of the first constant whose code
     * equals type, so getNameByType(3) gives "泵站设备检查". An unknown code returns null, and a null
     * type throws NullPointerException at type.equals.
     */
    public static String getNameByType(Integer type) {
        String name = null;
        for (StaChkRecTypeEnum i : StaChkRecTypeEnum.values()) {
            if (type.equals(i.getType())) {
                name = i.getName();
                break;
            }
        }
        return name;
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
