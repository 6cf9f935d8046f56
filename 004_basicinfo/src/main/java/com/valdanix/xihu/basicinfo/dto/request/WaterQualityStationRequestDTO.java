/*
 * Carries the filter criteria for a paged or searched water quality station list, on top of
 * whatever SearchBase supplies; Lombok @Data generates its accessors.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;

/**
 * 水质站点列表请求DTO
 *
 */
@Data
public class WaterQualityStationRequestDTO extends SearchBase {
    /**
     * Area filter held as text, while the save request stores area as an Integer.
     */
    private String area;

    /**
     * Matches stations by river name, whereas a saved station refers to its river by ID.
     */
    private String riverName;

    /**
     * 站点名称
     */
    private String stationName;

    /**
     * 设备编号
     */
    private String deviceCode;

    /**
     * 报警状态
     */
    private Integer value;

    /**
     * 区域ID
     */
    private Long regionId;

    /**
     * 站点所属分部Id（流域）
     */
    private Long divisionId;

    /**
     * 站点级别
     */
    private Integer isImportance;

    /**
     * 站点功能类型
     */
    private Long functionType;
}
