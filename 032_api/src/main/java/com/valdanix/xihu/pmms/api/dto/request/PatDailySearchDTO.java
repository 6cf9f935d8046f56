/*
 * Filters daily reports by a date range, river and unit, on top of the search fields from
 * SearchBase.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.SearchBase;

import java.time.LocalDate;

import lombok.Data;

@Data
public class PatDailySearchDTO extends SearchBase {

    /**
     * Holds dates only, with no time of day.
     */
    private LocalDate pDateBegin;

    private LocalDate pDateEnd;

    private Long riverId;

    private Long orgId;

}
