/*
 * Response object for one rain gauge reading: station code, hourly and accumulated rainfall in
 * millimetres, and the reading time.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class RainFallDataRealDTO {


    private Long id;

    private String siteCode;


    /**
     * 时段降雨量（毫米）
     */
    private Double valueHour;

    /**
     * 累计雨量（毫米）
     */
    private Double valueAccumulate;

    /**
     * 时间戳
     */
    private LocalDateTime dateTimestamp;


}
