/*
 * Carries one manhole's descriptive fields alongside its monitoring flag and latest readings;
 * Lombok @Data generates accessors, equals and hashCode.
 */
package com.valdanix.xihu.basicinfo.dto.manhole;

import com.baomidou.mybatisplus.annotation.TableField;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class ManHoleDTO {
    private Long objectid;
    private String mapNo;
    private String expNo;
    private Double surfH;
    private String feature;
    private String surUnit;
    private Double subType;
    private Integer useType;
    private String imei;
    private Integer isMonitor;
    private LocalDateTime realTime;
    private Double realTimeValue;
    private Double convertedLevel;
    /**
     * Names the CHANGE_TREND column for MyBatis-Plus; no other field carries a column annotation.
     */
    @TableField("CHANGE_TREND")
    private Integer changeTrend;
    private String position;
    private String manHoleName;
    private Long orderField;
    private Double maxWaterLevel;
}
