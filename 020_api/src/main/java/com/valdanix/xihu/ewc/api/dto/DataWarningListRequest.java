/*
 * Filter over many entity ids, an entity type and a message level.
 */
package com.valdanix.xihu.ewc.api.dto;

import java.util.List;

import lombok.Data;

@Data
public class DataWarningListRequest {
    private List<Long> entityIds;
    private Integer entityType;
    private Integer msgLevel;
}
