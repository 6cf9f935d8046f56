/*
 * Wraps a list of ReportConfigReq entries so several configs travel in one request body.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import java.util.List;

import lombok.Data;

@Data
public class ReportConfigListReq {
    private List<ReportConfigReq> reportConfigReqs;
}
