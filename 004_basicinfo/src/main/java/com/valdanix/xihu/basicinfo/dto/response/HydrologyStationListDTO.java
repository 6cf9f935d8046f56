/*
 * Carries one hydrology station's descriptive record with its latest reading, historical peak,
 * threshold levels, warning state and nested real-time flux and rainfall objects from the hms API
 * module. Lombok generates every accessor, so the class holds no logic of its own.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import com.valdanix.xihu.hms.api.dto.response.FluxRealDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallDataRealDTO;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class HydrologyStationListDTO {
    private Long id;
    /**
     * 名称
     */
    private String name;
    /**
     * 编号
     */
    private String code;
    /**
     * 站点类型
     */
    private String monitorType;
    /**
     * 所属对象类型
     */
    private String belongObjType;
    /**
     * 所属对象Id
     */
    private Long relateObjId;
    /**
     * 所属对象名称
     */
    private String relateObjName;
    /**
     * 地址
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
     * 设备编号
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
     * 照片
     */
    private String pic;
    private Integer isOnline;
    /**
     * Boxed types let a missing reading stay null instead of defaulting to zero; realValueStr is
     * set separately, not derived from realValue here.
     */
    private Double realValue;
    private String realValueStr;
    private LocalDateTime realValueTime;
    private Double historyMax;
    private LocalDateTime historyMaxTime;
    private Integer changeTrend;
    /**
     * These thresholds are independent nullable values; nothing here checks their ordering.
     */
    private Double securityThreshold;
    private Double warningThreshold;
    private String warningThresholdStr;
    private Double normalWaterLevel;
    private String normalWaterLevelStr;
    private Double dangerThreshold;
    private Double fiftyThreshold;
    private Double sixtyThreshold;
    private Double eightyThreshold;
    private Double warningUpper;
    private Double warningLower;
    private Double fluxMin;
    private Double fluxIdeal;
    private List<RainFallWarningConfigDTO> rainFallWarningConfigs;
    private Long managerOrgId;
    private Long constructOrgId;
    private String managerOrgName;
    private String constructOrgName;
    private LocalDateTime startUseTime;
    private Double reportTimeFlux;
    /**
     * equals, hashCode and toString also reach into these nested objects.
     */
    private FluxRealDTO fluxRealDTO;
    private RainFallDataRealDTO rainFallDataRealDTO;
    private Integer warnState;
    private String warnContent;
    private Long orderField;
    private LocalDateTime createTime;
}
