/*
 * Carries a station's id, name and code together with its monitor type label; accessors are
 * generated by Lombok.
 */
package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

/**
 * 预警配置所属站点的基本信息
 */
@Data
public class HydrologyStationWarningBaseDTO {

    private Long id;

    private String name;

    private String code;

    /**
     * 监测类型（雨量、水位、流量）
     */
    private String monitorType;
}
