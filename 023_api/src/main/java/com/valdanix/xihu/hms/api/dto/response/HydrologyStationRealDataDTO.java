/*
 * Response DTO for a water and rain monitoring station's real-time state: identity, location,
 * contacts, online flag, latest value and its receive time, historical maximum, and two threshold
 * levels with the amounts by which they are exceeded. As the field comments state, the threshold
 * and maximum fields mean water levels for level stations but rainfall amounts for rain gauges, so
 * they must be read together with monitorType. Lombok generates the accessors, and only
 * changeTrend carries an explicit MyBatis-Plus column name.
 */
package com.valdanix.xihu.hms.api.dto.response;

import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 水雨情监测站实时数据
 * </p>
 */
@Data
public class HydrologyStationRealDataDTO implements Serializable {

    /**
     * Java serialization checks this value on deserialization, so changing it makes previously
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    private Long id;

    /**
     * 监测站名称
     */
    private String name;

    /**
     * 监测源编码
     */
    private String code;

    /**
     * 监测类型
     */
    private String monitorType;

    /**
     * 所属对象类型
     */
    private String belongObjType;

    /**
     * 对应所属对象ID
     */
    private Long relateObjId;

    /**
     * 监测站地址（测点位置）
     */
    private String monitorAddress;

    /**
     * 经度
     */
    private String monitorLongitude;

    /**
     * 纬度
     */
    private String monitorLatitude;

    /**
     * 监测设备编码
     */
    private String monitorDeviceCode;

    /**
     * 负责人
     */
    private String contacts;

    /**
     * 电话
     */
    private String phone;

    /**
     * 图片地址
     */
    private String pic;

    /**
     * 是否在线
     */
    private Integer isOnline;

    /**
     * 实时值
     */
    private Double realValue;

    /**
     * 最新数据接收时间
     */
    private LocalDateTime realValueTime;

    /**
     * 历史最高水位或累计降雨量
     */
    private Double historyMax;

    /**
     * 历史最高水位或累计降雨量发生的时间
     */
    private LocalDateTime historyMaxTime;

    /**
     * 警告水位或者中雨雨量
     */
    private Double warningLevel;

    /**
     * 保证水位或者大雨雨量
     */
    private Double ensureLevel;

    /**
     * 变化趋势
     */
    @TableField(value = "CHANGE_TREND")
    private Integer changeTrend;

    /**
     * 超过警告水位
     */
    private Double overWarningLevel;

    /**
     * 超过保证水位
     */
    private Double overEnsureLevel;

}
