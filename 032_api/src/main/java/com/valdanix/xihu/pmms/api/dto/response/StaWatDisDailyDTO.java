/*
 * Holds one station's daily dispatch report for editing: who filled it in and when, the
 * maintaining organisation, a submit flag, and pump, river and sluice records.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * @className : StaWatDisDailyDTO
 * @Description 泵站-智慧调度表-日报修改表单
 */
@Data
public class StaWatDisDailyDTO {

    private Long id;

    private Long stationId;

    private String stationName;

    /**
     * LocalDateTime has no time zone, so the fill-in moment is read in whatever zone the caller
     * assumes.
     */
    private LocalDateTime fillInDate;

    private Long fillInStaffId;

    private String fillInStaffName;

    private Long curingOrgId;

    private String curingOrgName;

    private String curingOrgDutyName;

    private Integer isSubmit;

    private List<StaWatDisPumpDTO> pumpList;

    private List<StaWatDisRiverDTO> riverList;

    private List<StaWatDisSluGateDTO> sluiceList;
}
