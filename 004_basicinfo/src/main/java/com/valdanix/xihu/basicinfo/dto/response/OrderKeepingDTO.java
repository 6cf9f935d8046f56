/*
 * Record with id, unit, start and end LocalDateTime, duty person and phone, linked by lawEnforceId
 * and lawEnfoRoadId.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

import java.time.LocalDateTime;

@Data
public class OrderKeepingDTO {

    private Long id;

    private Long lawEnforceId;

    private String orderKeepingUnit;

    private LocalDateTime orderStartTime;

    private LocalDateTime orderEndTime;

    private String orderDutyMan;

    private String orderDutyPhone;

    private Long lawEnfoRoadId;

}
