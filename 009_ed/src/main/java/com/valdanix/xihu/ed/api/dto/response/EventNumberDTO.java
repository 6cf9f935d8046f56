/*
 * Event counts in several categories, each a nullable Long, with an stcTime timestamp; Lombok
 * @Data adds the accessors, equals and hashCode.
 */
package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 事件个数统计
 */
@Data
public class EventNumberDTO {
    private Long id;

    private Long eventNumAdd;

    private Long eventNumHandle;

    private Long eventNumFinish;

    private Long eventNumUrgent;

    private Long eventNumOverdue;

    private Long eventNumFacility;

    private Long eventNumPat;

    /**
     * LocalDateTime has no time zone, so its meaning depends on the zone of whoever sets it.
     */
    private LocalDateTime stcTime;
}
