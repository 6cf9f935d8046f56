/*
 * Lists shared business record kinds as bare constants, identified only by name and declaration
 * order.
 */
package com.valdanix.xihu.ed.api.enums;

/**
 * 公用业务表枚举
 */
public enum BusinessTypeEnum {
    RIVER,
    MONITOR_STATION,
    WATER_QUALITY,
    SLUICE_PUMP_STATION,
    SHANTANG_RESERVOIR,
    MICRO_WATRE,
    PUBLIC_TOILETS,
    MANAGE_HOUSE,
    SCULPTURE_SKETCH,
    ROAD,
    VIDEO,
    SHANTANG,
    RESERVOIR
}
