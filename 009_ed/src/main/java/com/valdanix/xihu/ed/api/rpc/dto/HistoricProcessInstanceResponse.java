/*
 * Lombok @Data supplies getters, setters, equals and hashCode over all seven fields; both times
 * are java.util.Date instants.
 */
package com.valdanix.xihu.ed.api.rpc.dto;

import java.util.Date;

import lombok.Data;

/**
 * A process instance, running or finished.
 */
@Data
public class HistoricProcessInstanceResponse {
    private String id;
    private String businessKey;
    private String processDefinitionId;
    private String processDefinitionName;
    private String startUserId;
    private Date startTime;
    private Date endTime;
}
