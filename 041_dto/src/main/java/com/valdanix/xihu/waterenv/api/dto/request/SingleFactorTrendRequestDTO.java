/*
 * Holds parameters for an indicator query across a station list, with accessors generated by
 * Lombok @Data.
 */
package com.valdanix.xihu.waterenv.api.dto.request;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * @Classname SingleFactorTrendRequestDTO
 * @Description 指标查询请求参数
 */
@Data
public class SingleFactorTrendRequestDTO {
    private List<Long> stationList;
    private LocalDateTime startTime;
    /**
     * Unlike SingleFactorTrendDayRequestDTO, this request carries an explicit end time.
     */
    private LocalDateTime endTime;
    private Integer factorType;
}
