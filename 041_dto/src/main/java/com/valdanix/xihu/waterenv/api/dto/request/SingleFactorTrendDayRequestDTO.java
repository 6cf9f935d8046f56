package com.valdanix.xihu.waterenv.api.dto.request;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * @Classname SingleFactorTrendDayRequestDTO
 * @Description 指标查询请求参数
 */
@Data
public class SingleFactorTrendDayRequestDTO {
    private List<Long> stationList; // 站点id
    /**
     * Only a start time is carried; there is no end time.
     */
    private LocalDateTime startTime; // 起始时间
    private Integer factorType; //指标
}
