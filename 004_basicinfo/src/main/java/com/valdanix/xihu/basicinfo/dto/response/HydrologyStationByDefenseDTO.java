/*
 * Carries one hydrology station's identity, type, location, latest reading with its receive time,
 * water-level thresholds and flux statistics; Lombok @Data generates accessors, equals, hashCode
 * and toString from every field.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 地图工程点位-防汛检查记录-水文测站
 */
@Data
public class HydrologyStationByDefenseDTO {
    /**
     * Boxed Long, so it stays null until set, and equality then compares nulls.
     */
    private Long id;
    private String name;
    private String code;
    /** 水文监测站点类型 */
    private String monitorType;
    /** 所属对象类型 */
    private String belongObjType;
    /** 安装地址 */
    private String monitorAddress;
    /** 流量 */
    private Double realValue;
    /** 流量信息接收时间 */
    private LocalDateTime realValueTime;
    /** 历史最高水位 */
    private Double maxWaterLevel;
    /** 警戒水位(m) */
    private Double securityThreshold;
    /** 河道保证水位 */
    private Double warningThreshold;
    /** 正常水位 */
    private Double normalWaterLevel;
    /** 累积瞬时流量(m³/s) */
    private Double accumulativeFlux;
    /** 流量最小值 */
    private Double fluxMin;
    /** 流量理想值 */
    private Double fluxIdeal;
    /** 流量平均值 */
    private Double averageFlux;

}
