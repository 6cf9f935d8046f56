/*
 * Carries one river report: activity type, river id and name, description, pictures, who shot it,
 * when, and where.
 */
package com.valdanix.xihu.pmms.api.dto.request.report;

import lombok.Data;

@Data
public class RiverwayReportDTO {

    private Integer activityType;

    private String riverId;

    private String riverName;

    private String desc;

    /**
     * Held as one String here, unlike the List of Pictures in ResultRiverwayReportDTO.
     */
    private String pictures;

    private String shotPerson;

    private String shotTime;

    private Double lng;// 经度

    private Double lat; // 纬度

    private String headUrl;
}
