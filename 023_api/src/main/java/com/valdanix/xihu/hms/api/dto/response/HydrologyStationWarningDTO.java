/*
 * Response holding one hydrology station's warning setup next to its latest and historical
 * readings. Thresholds, flux limits and rainfall rules sit beside the real-time value and the
 * historical maximum, each with its own timestamp. Callers can then compare a reading against its
 * limits from one object. There is no logic here; accessors, equals, hashCode and toString come
 * from Lombok's @Data.
 */
package com.valdanix.xihu.hms.api.dto.response;

import com.valdanix.xihu.hms.api.dto.request.RainFallWarningConfigDTO;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * Generated equals covers every field, including id and the real-time readings, so two objects
 * with the same thresholds but different latest values are not equal.
 */
@Data
public class HydrologyStationWarningDTO {
    /**
     * Boxed Long, so it can be null; two null ids compare as equal in the generated equals.
     */
    private Long id;
    private String name;
    private String code;

    /**
     * 监测内容
     * 枚举类型
     */
    private String monitorType;

    /**
     * 所属对象类型
     * 枚举类型
     */
    private String belongObjType;

    /**
     * 水库工程、水闸工程id
     */
    private Long relateObjId;

    /**
     * 水库工程、水闸工程名称
     */
    private String relateObjName;


    /**
     * 安全下限
     */
    private Double securityThreshold;

    /**
     * 超警戒
     */
    private Double warningThreshold;

    /**
     * 超危险
     */
    private Double dangerThreshold;

    /**
     * 低于进水（开闭）
     * 低于最低运行 （控开）
     * 低于最低运行
     */
    private Double fiftyThreshold;

    /**
     * 高于淹没开敞
     */
    private Double sixtyThreshold;

    /**
     * 高于进入（开闭）
     * 高于最优开启 （控开）
     * 高于正常开启
     */
    private Double eightyThreshold;

    /**
     * 预警上限
     */
    private Double warningUpper;

    /**
     * 预警下限
     */
    private Double warningLower;

    /**
     * 水闸工程预警类型
     * 枚举类型
     */
    private Integer type;

    /**
     * 经流量-最小
     */
    private Double fluxMin;

    /**
     * 最优开启-理论流量
     */
    private Double fluxIdeal;

    /**
     * 雨量预警
     */
    private List<RainFallWarningConfigDTO> rainFallWarningConfigs;

    /**
     * 实时值
     */
    private Double realValue;

    /**
     * 实时值时间
     */
    private LocalDateTime realValueTime;

    /**
     * 对应的运维人员id
     */
    private String staffIds;

    /**
     * 实时预警通知
     */
    private Integer warningMsgLevel;

    /**
     * 历史最大实时值
     */
    private Double historyMax;

    /**
     * 历史最大实时值时间
     */
    private LocalDateTime historyMaxTime;
}
