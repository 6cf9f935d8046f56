/*
 * Carries one sluice gate's descriptive attributes and its real-time readings for query responses.
 * Lombok @Data generates getters, setters, equals, hashCode and toString, so the class has no
 * logic of its own.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 闸门DTO、实时数据查询
 * </p>
 */
@Data
public class StaSluiceGateRealDTO {

    private String name;

    /**
     * 闸门形式
     */
    private String sluiceForm;

    /**
     * 闸门材质
     */
    private String material;

    /**
     * 数据采集时间
     */
    private LocalDateTime collectTime;

    /**
     * Status and code fields are boxed Integer, so a value that was never set stays null rather
     * than zero.
     */
    private Integer connectionStatus;

    private Integer errorStatus;

    private Double openDegree;

    private Integer openStatus;

    private Integer changeTrend;

    /**
     * Inland and outland water levels are kept as separate fields, and each has its own change
     * field.
     */
    private Double inlandWaterLevel;

    private Integer inlandWaterLevelChange;

    private Double outlandWaterLevel;

    private Integer outlandWaterLevelChange;

    private Integer remoteControlType;
}
