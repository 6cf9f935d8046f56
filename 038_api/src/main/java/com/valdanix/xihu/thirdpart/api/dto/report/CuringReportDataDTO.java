/*
 * Lombok @Data carrier for a report's organization, river and report time.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import lombok.Data;

/**
 * 上报数据 DTO。
 */
@Data
public class CuringReportDataDTO {

    private String orgId;
    private String orgName;
    /**
     * Plain string; no date format is enforced here.
     */
    private String reportTime;
    private String riverId;
    private String riverName;

}
