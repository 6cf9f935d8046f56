/*
 * Holds the filter fields for a paged station check record query, added to those inherited from
 * SearchBase; Lombok @Data generates the accessors.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.SearchBase;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class StaChkRecPageRequest extends SearchBase {

    /**
     * A list of types, so one query can match several record types, unlike the single type sent
     * when saving a record.
     */
    private List<Integer> type;

    private String stationName;

    private Long stationId;

    private LocalDateTime checkDate;

    private LocalDateTime startTime;

    private LocalDateTime endTime;

    private Long curingOrgId;

    private String curingOrgDutyName;

    private Long checkStaffId;

    private Integer isSubmit;

}
