/*
 * Holds one equipment alarm's details for a response, covering its location, facility, content,
 * status, required handling durations and disposal fields; Lombok @Data generates the accessors.
 */
package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 设备告警信息表
 * </p>
 *
 */
@Data
public class EquipmentAlarmDetailDTO{
    /**
     * Every field uses a wrapper or reference type, so any of them may be null when left unset.
     */
    private Long objectid;

    private String name;
    private Long categoryId;
    private String position;
    /**
     * The event time and the creation time are kept apart, and both are LocalDateTime values with
     * no time zone.
     */
    private LocalDateTime eventTime;
    private LocalDateTime createTime;

    /**
     * 定位主体类别
     */
    private String locateSubject;

    private String locateSubjectName;

    private Integer facilityType;

    private Long facilityId;

    private String facilityCode;

    private String facilityName;

    /**
     * 告警内容
     */
    private String warningContent;

    /**
     * The numeric code and its text in statusName are set separately, so nothing keeps them
     * consistent.
     */
    private Integer status;

    private String statusName;


    private String categoryName;

    private Integer mainType;

    private Integer source;
    private String mainTypeName;
    private String sourceName;

    /**
     * 规定派发时长
     */
    private Double distributeDuring;

    /**
     * 规定确认时长
     */
    private Double confirmDuring;

    /**
     * 规定完成时长
     */
    private Double finishDuring;

    private String facilityTypeName;

    private Long disposalId;
    private String disposalName;
    /**
     * 时间状态
     */
    private  Integer timeStatus;
}
