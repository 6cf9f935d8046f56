package com.valdanix.xihu.basicinfo.enums;

/**
 * There are no fields, so a constant is known only by its name and declaration order.
 */
public enum BusinessTypeEnum {
    //河道
    RIVER,
    //监测站
    MONITOR_STATION,
    //泵闸站
    SLUICE_PUMP_STATION,
    //山塘水库
    SHANTANG_RESERVOIR,
    //小微水体
    MICRO_WATRE,
    //公厕
    PUBLIC_TOILETS,
    //管理用房
    MANAGE_HOUSE,
    //雕塑小品
    SCULPTURE_SKETCH,
    //道路
    ROAD,
    //视频
    VIDEO;

}
