/*
 * Carries one monitoring station's latest reported concentration, its report time, alarm level and
 * online state, pairing each coded value with a display-name string.
 */
package com.valdanix.xihu.basicinfo.dto.response.waterQualtiy;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for all fields.
 */
@Data
public class WaterQualityMonitorAreaItemDTO {


    /**
     * 监测站id
     */
    private Long staId;


    /**
     * 监测站名称
     */
    private String staName;

    /**
     * 实时上报浓度
     */
    private Long realValue;



    /**
     * 实时上报浓度名称
     */
    private String realValueName;


    /**
     * 实时上报时间
     */
    private LocalDateTime realValueTime;


    /**
     * 告警级别
     */
    private Integer controlLevel;
    /**
     * 告警级别名称
     */
    private String controlLevelName;


    /**
     * 是否在线
     */
    private Integer  isOnline;



}
