/*
 * Holds one station monitoring device's online record for a single statistic date; Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.Data;

@Data
public class StationOnlineDetailRecordDTO {

    private Long id;

    private LocalDate statisticTime;

    private Long stationId;

    private String stationName;

    private String monitorDeviceCode;

    private String monitorItem;

    private Integer uploadToday;

    private Integer receiveToday;

    private String dataSource;

    /**
     * isOnline and isOnlineName are set separately, and nothing here keeps the flag and its
     * display name consistent.
     */
    private Integer isOnline;

    private String isOnlineName;

    private LocalDateTime lastDataTime;

    private Boolean todayOffline;

    private String monitorType;

    private String monitorAddress;
}
