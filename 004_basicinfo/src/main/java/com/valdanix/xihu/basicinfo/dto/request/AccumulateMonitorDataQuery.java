/*
 * Carries the filter criteria for querying siltation monitoring data. Lombok @Data generates
 * getters, setters, equals, hashCode and toString for every field.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * description 淤积监测数据对象 输入
 */
@Data
public class AccumulateMonitorDataQuery {
    /**
     * id
     */
    private Long id;
    private String ids;
    /**
     * 河道id
     */
    private Long riverId;
    /**
     * 河道位置表id
     */
    private Long riverFraSurId;
    /**
     * Start and end of a survey-date range, as date-time values.
     */
    private LocalDateTime  surveyDateStart;
    private LocalDateTime surveyDateEnd;
    private String keyword;


    public AccumulateMonitorDataQuery() {
    }
}
