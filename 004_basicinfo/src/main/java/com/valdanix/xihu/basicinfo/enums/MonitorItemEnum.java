/*
 * Lists station monitoring items, each with a Chinese display name and a code that equals the
 * constant's own name. Several display names repeat: "水位" appears on three constants and "温度" on
 * two. Because of this, only the code identifies an item, and getByCode scans values() in
 * declaration order to turn a stored code back into a constant.
 */
package com.valdanix.xihu.basicinfo.enums;

/**
 * 站点监测项
 *
 */
public enum MonitorItemEnum {

    /**
     * PH
     */
    WQ_PH("PH", "WQ_PH"),

    /**
     * 浊度
     */
    WQ_ZD("浊度", "WQ_ZD"),

    /**
     * 温度
     */
    WQ_TEMPERATURE("温度", "WQ_TEMPERATURE"),

    /**
     * 电导率
     */
    WQ_DDL("电导率", "WQ_DDL"),

    /**
     * 溶解氧
     */
    WQ_RJY("溶解氧", "WQ_RJY"),

    /**
     * 氨氮
     */
    WQ_ND("氨氮", "WQ_ND"),

    /**
     * 总磷
     */
    WQ_ZL("总磷", "WQ_ZL"),

    /**
     * COD
     */
    WQ_COD("COD", "WQ_COD"),

    /**
     * 氧化还原电位
     */
    WQ_ORP("氧化还原电位", "WQ_ORP"),

    /**
     * 蓝绿藻
     */
    WQ_LLZ("蓝绿藻", "WQ_LLZ"),

    /**
     * 透明度
     */
    WQ_TMD("透明度", "WQ_TMD"),

    /**
     * 类别
     */
    WQ_DECIDE("类别", "WQ_DECIDE"),

    /**
     * 雨量
     */
    R_HOUR_TOTAL("小时累计", "R_HOUR_TOTAL"),

    /**
     * 水位
     */
    F_WATER_LEVEL("水位", "F_WATER_LEVEL"),

    /**
     * 流速
     */
    F_FLOW_SPEED("流速", "F_FLOW_SPEED"),

    /**
     * 瞬时流量
     */
    F_INSTANTANEOUS_FLUX("瞬时流量", "F_INSTANTANEOUS_FLUX"),

    /**
     * 累计流量
     */
    F_TWO_MIN_FLUX_TOTAL("累计流量", "F_TWO_MIN_FLUX_TOTAL"),

    /**
     * 温度
     */
    F_TEMPERATURE("温度", "F_TEMPERATURE"),

    /**
     * 水位
     */
    WL_WATER_LEVEL("水位", "WL_WATER_LEVEL"),

    /**
     * 窨井水位计设备
     */
    MHWL_WATER_LEVEL("水位", "MHWL_WATER_LEVEL")

    ;

    private MonitorItemEnum(String name, String code) {
        this.code = code;
        this.name = name;
    }

    private String name;

    private String code;

    public String getCode() {
        return code;
    }

    /**
     * Changing a code here changes what getByCode will match for this constant.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the first constant whose code equals the argument, or null when none matches.
     * Matching is case-sensitive, so "F_WATER_LEVEL" yields F_WATER_LEVEL but "f_water_level"
     * yields null. A null argument also yields null, because equals on each stored code returns
     * false.
     */
    public static MonitorItemEnum getByCode(String code){
        MonitorItemEnum monitorItemEnum=null;
        for (MonitorItemEnum enums: MonitorItemEnum.values()){
            if(enums.code.equals(code)){
                monitorItemEnum=enums;
                // Stops at the first match, so if duplicate codes existed, the earlier-declared
                // constant would win.
                break;
            }
        }
        return monitorItemEnum;
    }
}
