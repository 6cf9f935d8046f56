/*
 * Lists the dictionary categories of the basic-info module and pairs each display name with the
 * code string that tells one category from another. The constants are grouped by domain, such as
 * rivers, pumping stations, sluices, reservoirs, drainage outlets and road types. Each constant is
 * built from a name and a code, and both are read back through getters.
 */
package com.valdanix.xihu.basicinfo.enums;

public enum DictionaryTypeEnum {
    /**河道基础数据***/
    WARNING_LEVEL("预警等级","DTRB0008"),

    MANAGE_LEVEL("管理等级","DTRB0002"),

    WATER_SYS("水系","DTRB0003"),

    DISCTRICT("片区","DTRB0004"),

    RIVER_FUNCTION("河道功能","DTRB0005"),

    REGULATION_SITUATION("整治情况","DTRB0006"),

    BARGE_TYPE("驳坎形式","DTRF0001"),

    DRAIN_TYPE("排水类型","DTRF0002"),

    SIGNBOARD_TYPE("标志牌类别","DTRF0003"),

    DOCUMENT_CATEGORY("河道归类","DTRD0001"),

    RIVER_UNIT("河道单位","DTRO0001"),

    RIVER_LEVEL("河道等级","DTRB0001"),

    MONITOR_FUNTION("监测功能","DDRM0001"),

    FRACTURE_SURFACE_TYPE("断面类型","DTRM0002"),

    WATER_CONTROL_LEVEL("水质控制级别","DTRM0003"),

    /**泵站基础数据**/
    PUMP_CATEGORY("泵站类型","DTSB0001"),

    PUMP_FUNCTION("泵站功能","DTSB0002"),

    PUMP_LEVEL("泵站等级","DTSB0003"),

    POWER_SUPPLY("供电情况","DTSB0004"),

    PUMP_ENGINEERING_LEVEL("工程级别(泵站)","DTSE0001"),

    PUMP_TYPE("水泵类型","DTSP0001"),

    SHIFT_NUM("轮班次数","DTSC0001"),
    /**
     * 水闸模块：
     */
    OWN_SLUICE("所属水闸","DTSG0001"),
    /**
     * Sluice codes run from 0001 to 0010 in one prefix group, except for the three engineering
     * entries below, which share another group with the pump engineering level.
     */
    SLUICE_FUNC("水闸功能","DTSG0002"),
    SLUICE_TYPE("水闸类型","DTSG0003"),
    SLUICE_RIVER_SIDE("所在河流岸边","DTSG0004"),
    SLUICE_POWER_MODE("供电方式","DTSG0005"),
    ENGINEERING_LEVEL("工程等别","DTSE0002"),
    ENGINEERING_SCALE("工程规模","DTSE0003"),
    MAJOR_BUILDING_LEVEL("主要建筑物级别","DTSE0004"),
    FORM("闸门形式","DTSG0006"),
    TYPE("所处类型","DTSG0007"),
    LEVEL("闸门等级","DTSG0008"),
    MATERIAL("闸门材质","DTSG0009"),
    OPEN_WAY("开启方式","DTSG0010"),
    /**
     * 河道附属设施
     */
    MAIN_FUNCTION("主要功能","DTSH0001"),
    SUB_TYPE("河道附属设施类型","DTRF0004"),
    /**
     * 山塘水库
     */
    SHANTANG("山塘类型","DTST0001"),
    SHANTANG_PROJECT("山塘工程类型","DTST0002"),
    SHANTANG_PROJECT_LEVEL("山塘工程等别","DTST0003"),
    /**
     * Reservoir codes are not in declaration order: the project-level constant holds 0002 and the
     * project-category constant holds 0003.
     */
    RESERVOIR("水库类型","DTRE0001"),
    RESERVOIR_PROJECT("水库类别","DTRE0003"),
    RESERVOIR_PROJECT_LEVEL("水库工程等别","DTRE0002"),

    /**
     * 河长制公示牌
     */
    RIVER_CHIEF_TYPE("河长制公示牌类型","DTRC0001"),

    /**
     * 圩区
     */
    COFFERDAM_FORM("围堰形式","DTLP003"),

    /**
     * 单位类型
     */
    ORG_UNIT("组织单位","DTOO0001"),

    /**
     * 性别
     */
    SEX_TYPE("性别","DTOO0002"),

    /**
     * 人员身份
     */
    STAFF_IDENTITY("人员身份","DTOO0003"),

    /**
     * 图层类型字典
     */
    LAYER_TYPE("图层类型","DTRL0001"),

    /**
     * 亚运项目进度评价
     */
    PROJECT_PROGRESS_ASSESS("项目进度评价", "DTAP0001"),

    /**
     * 亚运项目进度状态
     */
    PROJECT_PROGRESS_STATUS("项目进度状态", "DTAP0002"),

    /**
     * 排污口出流形式
     */
    PORT_OUTFLOW_FORM("排污口出流形式", "DTRP0001"),

    /**
     * 排污口拍门材质
     */
    PORT_CLAP_DOOR_MATERIAL("排污口拍门材质", "DTRP0002"),

    /**
     * 排污口数据来源
     */
    PORT_DATA_SOURCE("排污口数据来源", "DTRP0003"),

    /**
     * 排污口设施状态
     */
    PORT_FACILITIES_STATUS("排污口设施状态", "DTRP0004"),

    /**
     * 环卫道路类型
     */
    ENV_SAN_ROAD_TYPE("环卫道路类型", "DTES0001"),

    /**
     * 执法道路类型
     */
    LAW_ENF_ROAD_TYPE("执法道路类型", "DTLE0001"),

    /**
     * 表单分类
     */
    FORM_CATEGORY("表单分类", "DTFM0001"),

    /**
     * This is the last constant. The semicolon on the next line closes the list, so a new constant
     * needs a comma after this one.
     */
    REGION("所属区域", "DTRM0004")
    ;

    private String name;
    private String code;

    /**
     * Arguments come in name-then-code order. Both are strings, so swapping the two literals in a
     * constant still compiles and quietly swaps the label and the code.
     */
    DictionaryTypeEnum(String name, String code){
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Enum constants are shared singletons, so a code set here replaces it for every user of the
     * constant in the JVM.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    /**
     * Changes the label on the shared constant, just as setCode changes the code.
     */
    public void setName(String name) {
        this.name = name;
    }
}
