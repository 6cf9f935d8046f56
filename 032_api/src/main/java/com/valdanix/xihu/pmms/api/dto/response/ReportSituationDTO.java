/*
 * Pairs a business type with a business id; Bean Validation rejects the object when either is
 * null.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 描述：上报情况
 */
@Data
public class ReportSituationDTO {

    /**
     * 业务类型
     */
    @NotNull
    private Integer businessType;

    @NotNull
    private Long businessId;
}
