/*
 * Maps each basic-info entity type to a Chinese display name and a string code. Codes beginning C1
 * cover facilities, stations, manholes and the two grid road types; codes beginning C2 cover
 * monitoring station kinds and the manhole water-level device. The codes skip some numbers, such
 * as C1000009 to C1000011, C1000015 and C2000006 to C2000007, so a code cannot be worked out from
 * a constant's position.
 */
package com.valdanix.xihu.basicinfo.enums;

public enum EntityTypeCodeEnum {

    /**
     * 河道
     */
    RIVER("河道","C1000001"),

    /**
     * 山塘
     */
    SHANTAN("山塘", "C1000002"),

    /**
     * 水库
     */
    RESERVOIR("水库", "C1000003"),

    /**
     * 小微水体
     */
    MICRO_WATER("小微水体", "C1000004"),

    /**
     * 公厕
     */
    PUBLIC_TOILET("公厕", "C1000005"),

    /**
     * 管理房
     */
    MANAGE_HOUSE("管理房", "C1000006"),

    /**
     * 雕塑小品
     */
    SCULPTURE_SKETCH("雕塑小品", "C1000007"),

    /**
     * 道路
     */
    ROAD("道路", "C1000008"),

    /**
     * 河埠头
     */
    RIVER_QUAY("河埠头", "C1000012"),

    /**
     * 亲水平台
     */
    HYDROPHILIC_PLATFORM("亲水平台", "C1000013"),

    /**
     * 游船停靠
     */
    CRUISE_SHIP_DOCKING("游船停靠", "C1000014"),


    /**
     * The sluice, pump and manhole entries continue the C1 series after C1000014.
     */
    STA_SLUICE("闸站", "C1000016"),


    STA_PUMP("泵站", "C1000017"),

    MAN_HOLE("窨井", "C1000018"),


    /**
     * The C2 monitoring series starts here.
     */
    MONITOR_STA_WATER_LEVEL("水位", "C2000001"),

    MONITOR_STA_RAIN_FALL("雨量", "C2000002"),

    MONITOR_STA_FLUX("流量", "C2000003"),

    MONITOR_STA_WATER_QUALITY("水质", "C2000004"),

    MONITOR_STA_VIDEO("视频", "C2000005"),

    /**
     * 窨井水位计设备
     */
    MONITOR_STA_MAN_HOLE_WAT_DEVICE("窨井水位计", "C2000008"),

    /**
     * 执法网格-道路
     */
    LAW_ENF_ROAD("执法网格-道路","C1000020"),

    /**
     * 环卫网格-道路
     */
    ENV_SAN_ROAD("环卫网格-道路","C1000019");
    ;

    /**
     * The arguments are taken in the order name, then code, matching each constant's argument
     * list.
     */
    private EntityTypeCodeEnum(String name,String code) {
        this.code = code;
        this.name = name;
    }

    private String name;

    private String code;

    public String getCode() {
        return code;
    }

    /**
     * An enum constant is a single shared instance, so this changes the code for every user of the
     * constant.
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
}
