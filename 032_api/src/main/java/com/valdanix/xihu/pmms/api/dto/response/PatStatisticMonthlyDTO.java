/*
 * Groups one division's patrol events, plans and records into a single monthly result; Lombok
 * generates its accessors.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class PatStatisticMonthlyDTO {
    private Long divisionId;
    private String divisionName;
    private List<PatEventDTO> patEventList;
    private List<PatPlanDTO> patPlanList;
    private List<PatRecordDTO> patRecordList;
}
