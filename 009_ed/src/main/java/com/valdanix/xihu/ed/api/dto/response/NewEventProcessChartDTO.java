/*
 * Response object with process identifiers, start and end times, duration, starter, tenant,
 * business key, name, state and a variables map, plus a list of NewEventChartDTO entries; Lombok
 * @Data generates accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class NewEventProcessChartDTO {
    private String processDefineId;
    private String processInstanceId;
    private LocalDateTime startTime;
    private LocalDateTime endTime;
    private Long duration;
    private Long startStaffId;
    private String startStaffName;
    private String tenantId;
    private String businessKey;
    private String name;
    private Integer eventState;
    private Map<String,Object> processVariables;
    private List<NewEventChartDTO> charts;

}
