/*
 * Request for one station's trend between two timestamps, naming the wanted factors by integer
 * type; Lombok generates accessors.
 */
package com.valdanix.xihu.waterenv.api.dto.request;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 单站点多因子趋势请求参数
 */
@Data
public class SingleStationTrendRequestDTO {
    // 站点id
    private Long stationId;
    private LocalDateTime startTime;
    private LocalDateTime endTime;
    // 因子类型列表
    private List<Integer> factorType;
}
