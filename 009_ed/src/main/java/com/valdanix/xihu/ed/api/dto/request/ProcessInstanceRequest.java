package com.valdanix.xihu.ed.api.dto.request;

import java.util.Map;

import lombok.Data;

/**
 * Starts a process instance (by definition key and business key) or updates its variables.
 */
@Data
public class ProcessInstanceRequest {
    private String processDefinitionKey;
    private String processInstanceId;
    private String businessKey;
    private Map<String, Object> variables;
}
