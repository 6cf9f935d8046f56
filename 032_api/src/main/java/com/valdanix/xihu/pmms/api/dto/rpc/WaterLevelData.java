/*
 * The realtime water level of one station from the data warehouse.
 */
package com.valdanix.xihu.pmms.api.dto.rpc;

import lombok.Data;

/**
 * 水位实时数据 (数据仓库)
 */
@Data
public class WaterLevelData {
    /**
     * 测站编码
     */
    private String code;
    private String name;
    /**
     * 水位 (m)
     */
    private Double waterLevel;
    /**
     * The time is kept as a string and is not parsed into a date type.
     */
    private String time;
}
