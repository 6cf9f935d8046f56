/*
 * Summarizes one data source's record count, data volume and latest data time.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class StationDataSourceStatisticDTO {
    private String dataSource;
    private Integer dataCount;
    private Double dataVolume;
    private LocalDateTime lastDataTime;
}
