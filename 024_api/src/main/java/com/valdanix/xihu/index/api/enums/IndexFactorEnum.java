/*
 * Lists each index factor as an enum constant carrying a code, a display name and the code of the
 * factor group it belongs to. The group code is a plain string that matches an
 * IndexFactorGroupEnum code, so finding a factor's group means comparing codes: for example,
 * F00007 carries FG00003, the water quality event group.
 */
package com.valdanix.xihu.index.api.enums;

/**
 * @description 指标因素
 */
public enum IndexFactorEnum {
    MANUAL_WAT_QUALITY("F00001","人工水质","FG00001"),
    AUTO_WAT_QUALITY("F00002","自动水质","FG00001"),
    WAT_DIS_YIELD("F00003","配水量","FG00002"),
    STA_IN_WAT_QUALITY("F00004","进水水质","FG00002"),
    STA_RUNNING_TIME("F00005","闸泵站","FG00002"),
    EVENT_NUM("F00006","事件数量","FG00003"),
    TIMELY_RATE("F00007","及时率","FG00003"),
    RIVER_PATROL_SITUATION("F00008","河道巡查情况","FG00004"),
    CASE_NOTICE_SITUATION("F00009","案件抄告情况","FG00004"),
    SELF_EVENT_SITUATION("F00010","自查自纠情况","FG00004"),
    /**
     * Declared after F00010, next to the other FG00004 factors, so ordinal order does not follow
     * code order: F00023 has ordinal 10 while F00011 has ordinal 11.
     */
    CURING_REPORT_SITUATION("F00023","养护报送情况","FG00004"),
    GREEN_SHORELINE("F00011","绿化岸线","FG00005"),
    ECOLOGY_BARGE("F00012","生态驳岸","FG00005"),
    WAT_PLANT("F00013","水生植物","FG00005"),
    AERATION_EQUIPMENT("F00014","增氧设备","FG00005"),
    RIVER_CHIEF_PATROL_COMPLETE("F00015","河长巡查完成率","FG00006"),
    WADING_FACILITY_NORMAL_RATE("F00016","涉水设施正常率","FG00012"),
    WARN_FORCAST("F00017","预警、预报雨量对比","FG00009"),
    WARN_ACTUALLY("F00018","预警、实际雨量对比","FG00009"),
    MAINTENANCE_COVERAGE("F00019","养护覆盖率","FG00010"),
    ASSESSMENT_SCORE_LAST_MONTH("F00020","上月考核得分","FG00010"),
    WATER_BREAK_COFFERDAM("F00021","断水围堰","FG00011"),
    UN_WATER_BREAK_COFFERDAM("F00022","非断水围堰","FG00011");


    private String code;
    private String name;
    //所属因素组
    private String groupFactorCode;

    private IndexFactorEnum(String code, String name,String groupFactorCode) {
        this.code = code;
        this.name = name;
        this.groupFactorCode = groupFactorCode;
    }

    public String getCode() {
        return code;
    }

    /**
     * Setters replace the value held by the single shared constant, so a change is seen everywhere
     * that constant is used for the rest of the run.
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

    public String getGroupFactorCode() {
        return groupFactorCode;
    }

    public void setGroupFactorCode(String groupFactorCode) {
        this.groupFactorCode = groupFactorCode;
    }
}
