/*
 * Holds a list of warning records together with an integer level and order.
 */
package com.valdanix.xihu.ewc.api.dto;

import java.util.List;

import lombok.Data;

@Data
public class WarningRecordGroup {
    private Integer level;
    private List<WarningRecordDTO> warningRecordList;
    private Integer order;
}
