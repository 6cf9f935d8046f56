/*
 * Response holding one station's statistics at a statistics time, with an average value, a total
 * and an integer trend code; Lombok supplies the accessors.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class WaterLevelDayDTO {

    private Long id;

    private Long hydStaId;

    private String hydStaName;

    private String hydStaCode;

    /**
     *  水位
     */
    private Double avgValue;


    private Double totalValue;

    /**
     * 统计时间
     */
    private LocalDateTime stcTime;

    /**
     * 趋势
     */
    private Integer trend;
}
