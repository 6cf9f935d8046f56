/*
 * Adds station, check date, curing-org and check-staff filters to the page size, page number and
 * sort columns inherited from SearchBase.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.SearchBase;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = false means equals and hashCode ignore the inherited paging and sort fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class CenInpRecPageRequest extends SearchBase {

    private String stationName;

    private Long stationId;

    private LocalDateTime checkDate;

    private Long curingOrgId;

    private String curingOrgDutyName;

    private String checkStaffName;

    private Long checkStaffId;

    /**
     * 是否已经提交
     */
    private Integer isSubmit;

}
