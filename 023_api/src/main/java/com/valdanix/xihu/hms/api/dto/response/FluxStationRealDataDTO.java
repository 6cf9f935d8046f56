/*
 * Describes a monitoring station with its location, contacts, online state, latest reported value
 * and historical maximum, each with its time. Coordinates are kept as strings, and online state
 * and change trend as integers. Of all the fields, only changeTrend carries a MyBatis-Plus column
 * mapping, to CHANGE_TREND.
 */
package com.valdanix.xihu.hms.api.dto.response;

import com.baomidou.mybatisplus.annotation.TableField;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok builds equals and hashCode from every field, so two instances with the same values, null
 * ones included, compare equal.
 */
@Data
public class FluxStationRealDataDTO {

    /**
     * 主键id
     */
    private Long id;

    /**
     * 名称
     */
    private String name;

    /**
     * 编码
     */
    private String code;

    /**
     * 监测类型
     */
    private String monitorType;

    /**
     * 业务对象类型
     */
    private String belongObjType;

    /**
     * 业务对象id
     */
    private Long relateObjId;

    /**
     * 监测地址
     */
    private String monitorAddress;

    /**
     * 监测地址的经度
     */
    private String monitorLongitude;

    /**
     * 监测地址的纬度
     */
    private String monitorLatitude;

    /**
     * 监测设备编码
     */
    private String monitorDeviceCode;

    /**
     * 联系人
     */
    private String contacts;

    /**
     * 联系电话
     */
    private String phone;

    /**
     * 监测对象图片
     */
    private String pic;

    /**
     * 在线情况
     */
    private Integer isOnline;

    /**
     * 最新实时值
     */
    private Double realValue;

    /**
     * 最新实时值上报时间
     */
    private LocalDateTime realValueTime;

    /**
     * 历史最大值
     */
    private Double historyMax;

    /**
     * 历史最大值发生时间
     */
    private LocalDateTime historyMaxTime;

    /**
     * 变化趋势
     */
    @TableField("CHANGE_TREND")
    private Integer changeTrend;

}
