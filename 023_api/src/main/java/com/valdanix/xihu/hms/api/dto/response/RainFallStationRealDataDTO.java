/*
 * Response object for a rainfall station that pairs the station's descriptive data (code,
 * location, device, contact, online flag) with its latest reading and timestamp and three rainfall
 * figures: the period total, average intensity and maximum intensity. It has no logic of its own;
 * Lombok generates all accessors.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field listed below.
 */
@Data
public class RainFallStationRealDataDTO implements Serializable {

    /**
     * Java serialization compares this value on read, and an explicit value stops the JVM from
     * deriving one from the class shape, so added fields alone don't break reading older
     * serialized forms.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 测站id
     */
    private Long id;

    /**
     * 测站名称
     */
    private String name;

    /**
     * 测站编码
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
     * 关联对象id
     */
    private Long relateObjId;

    /**
     * 监测地址
     */
    private String monitorAddress;

    /**
     * 监测经度
     */
    private String monitorLongitude;

    /**
     * 监测纬度
     */
    private String monitorLatitude;

    /**
     * 监测点设备编码
     */
    private String monitorDeviceCode;

    /**
     * 联系人
     */
    private String contacts;

    /**
     * 电话
     */
    private String phone;

    /**
     * 图片 url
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
     * 实时数据时间
     */
    private LocalDateTime realValueTime;

    /**
     * 雨量时段累计值
     */
    private Double totalValue;

    /**
     * 平均降雨强度
     */
    private Double averageValue;

    /**
     * 最大降雨强度
     */
    private Double maxValue;

}
