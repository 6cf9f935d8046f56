/*
 * Lombok @Data carrier for a river hidden-danger report; every field, including the time ranges
 * and coordinates, is a String, so callers must parse them.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import lombok.Data;

@Data
public class HiddenDangerReportDTO {

    private String id;
    private String riverId;
    private String riverName;
    private String effectType;
    private String fertilizerBeginTime;
    private String fertilizerEndTime;
    private String effectBeginTime;
    private String effectEndTime;
    private String tips;
    private String address;
    /**
     * Coordinates are text; no numeric range is checked here.
     */
    private String lng;
    private String lat;

}
