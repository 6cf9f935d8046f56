package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

/**
 * description : 水文站点基础信息
 */
@Data
public class HydrologyStationBasicDTO {

    private Long id;

    /** 站点名称 */
    private String name;

    /** 站点编码 */
    private String code;

    /** 监测类型 */
    private String monitorType;

    /** 监测地址 */
    private String monitorAddress;

    /** 联系人 */
    private String contacts;

    /** 联系方式 */
    private String phone;

    /** 安全流量阈值 */
    private Double securityThreshold;

    /** 预警流量阈值 */
    private Double warningThreshold;

    /** 危险流量阈值 */
    private Double dangerThreshold;

    /** 50年流量阈值 */
    private Double fiftyThreshold;

    /** 60年流量阈值 */
    private Double sixtyThreshold;

    /** 80年流量阈值 */
    private Double eightyThreshold;

    /** 预警水位上限 */
    private Double warningUpper;

    /** 预警水位下限 */
    private Double warningLower;

    /** 最小生态流量 */
    private Double fluxMin;

    /** 小适宜流量 */
    private Double fluxIdeal;

}
