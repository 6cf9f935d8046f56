/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for these four fields.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * description : 水文站点每天的水量数据
 */
@Data
public class HydrologyStationEveryDayDataDTO {

    private Long id;

    private Long hydStaId;

    private Double avgValue;

    private LocalDateTime stcTime;
}
