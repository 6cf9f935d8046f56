/*
 * Bundles water distribution reports with the reporting date and the station's id, type and name.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import java.util.List;

import lombok.Data;

@Data
public class ResultWaterDistributionReportDTO {
    /**
     * Despite its singular name, bean holds a list of reports.
     */
    private List<WaterDistributionReportDTO> bean;
    /**
     * 上报日期
     */
    private String reportingDate;

    private String stationId;
    /**
     * 站点类型
     */
    private Integer stationType;
    /**
     * 站点名称
     */
    private String stationName;
}
