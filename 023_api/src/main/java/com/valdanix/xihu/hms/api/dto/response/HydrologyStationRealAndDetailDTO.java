/*
 * Response DTO that pairs a hydrology station's identity and ecological flow thresholds (minimum
 * and ideal) with its latest readings of level, speed, flux, cumulative flux and temperature,
 * stamped with the reading's data time.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class HydrologyStationRealAndDetailDTO {
    private Long id;

    /**
     * 名称
     */
    private String name;

    /**
     * 上报来源编码
     */
    private String code;

    /**
     * 生态流量（下限）
     */
    private Double fluxMin;

    /**
     * 生态流量（理想）
     */
    private Double fluxIdeal;

    /**
     * 水位
     */
    private Double waterLevel;

    /**
     * 流速
     */
    private Double flowSpeed;

    /**
     * 流量
     */
    private Double realTimeFlux;

    /**
     * 累计流量
     */
    private Double reportTimeFlux;

    /**
     * 水温
     */
    private Double temperature;

    /**
     * 数据时间
     */
    private LocalDateTime receivedTime;
}
