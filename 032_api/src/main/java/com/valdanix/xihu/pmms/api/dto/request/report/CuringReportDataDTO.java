/*
 * Holds a curing report's organisation, river and report time, all kept as plain strings.
 */
package com.valdanix.xihu.pmms.api.dto.request.report;

import lombok.Data;

@Data
public class CuringReportDataDTO {
    private String orgId;
    private String orgName;
    private String reportTime;
    private String riverId;
    private String riverName;
}
