/*
 * Holds one reported indicator column with its value, plus its group and ordering.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import lombok.Data;

/**
 * 上报指标 DTO。
 */
@Data
public class CuringReportTargetDTO {

    private String colId;
    private String colName;
    /**
     * Boxed, so an absent value stays null, not 0.
     */
    private Double colVal;
    private Integer colOrder;
    private Integer groupType;
    private String groupName;
    private Integer groupOrder;

}
