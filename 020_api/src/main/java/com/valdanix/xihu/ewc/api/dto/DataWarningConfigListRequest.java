/*
 * Filter over many entity ids with optional type, level and enable flag, none constrained.
 */
package com.valdanix.xihu.ewc.api.dto;

import java.util.List;

import lombok.Data;

@Data
public class DataWarningConfigListRequest {

    private List<Long> entityIds;
    private Integer entityType;
    private Integer msgLevel;
    private Integer enable;
}
