/*
 * Lombok @Data holder for one pump station's supply figures, with accessors, equals, hashCode and
 * toString generated.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 泵站供水数据 DTO。
 */
@Data
public class StaWatDisPumpDTO {

    private Long id;

    private Long watDisDailyId;

    private Long stationId;

    private String stationName;

    private Integer openNum;

    private Double singleFlow;

    /**
     * Kept as a String rather than a time type, so nothing here parses or checks its format.
     */
    private String operationTime;

    private Double powerConsumeDaily;

    private Double waterLevelDiff;

    private Double pilotageTotal;

    private Double powerConsumeUnit;
}
