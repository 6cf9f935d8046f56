/*
 * Line-chart response for one station: its id, name and code, its history and flow series, and its
 * latest water level, with Lombok-generated accessors.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class HydrologyLineChartResDTO {
    /**
     * 测站ID
     */
    private Long stationId;
    /**
     * 测站名称
     */
    private String stationName;
    /**
     * 测站编码
     */
    private String stationCode;
    /**
     * 历史数据
     */
    private List<DataInfoDTO> dataList;
    /**
     * 流量数据
     */
    private List<FluxRealDTO> fluxList;
    /**
     * 最新水位
     */
    private Double waterLevel;
}
