/*
 * Carries monthly patrol report search filters: an organisation id, a month number and a date
 * range, plus fields inherited from SearchBase.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.SearchBase;

import java.time.LocalDate;

import lombok.Data;

@Data
public class PatMonthlyReportSearchDTO extends SearchBase{

    /**
     * 组织id
     */
    private Long orgId;
    /**
     * 月份
     */
    private Integer month;
    /**
     * 日期开始时间
     */
    private LocalDate pdateBegin;
    /**
     * 日期结束时间
     */
    private LocalDate pdateEnd;

}
