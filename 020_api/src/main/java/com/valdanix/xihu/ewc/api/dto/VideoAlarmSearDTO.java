/*
 * Search criteria bean that adds name, time-range, kind and finish filters to SearchBase.
 */
package com.valdanix.xihu.ewc.api.dto;

import com.valdanix.xihu.ewc.api.SearchBase;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper false, equals and hashCode ignore every field inherited from SearchBase.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class VideoAlarmSearDTO extends SearchBase {

    private String riverName;
    private String videoName;
    private LocalDateTime startTime;
    private LocalDateTime endTime;
    private Integer kind;
    private Integer finishNum;
}
