/*
 * Holds a batch audit request: the record ids to audit, plus a reason and a staff id.
 */
package com.valdanix.xihu.pmms.api.dto.request.specialCuring;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

/**
 * 专项整治上报批量审核入参
 */
@Data
public class SpecialCuringReportBatchAuditRequest {

    /**
     * Validation rejects a null or empty list, so at least one id must be sent.
     */
    @NotEmpty(message = "记录id不能为空")
    private List<Long> ids;

    /**
     * 审核原因
     */
    private String reason;

    /**
     * 审核人
     */
    private Long staffId;
}
