/*
 * Serializable data object holding identifiers, an ordering value, a year-month and depth and
 * count figures. Lombok's @Data generates its accessors.
 */
package com.valdanix.xihu.basicinfo.dto.response.ras;

import java.io.Serializable;

import lombok.Data;

@Data
public class LineDepthDTO implements Serializable {
    private Long objectId;
    private Long id;
    private Long riversId;
    private Long lineOrder;
    private String yearMonth;
    /**
     * All measured figures are Strings, so callers must parse them before arithmetic.
     */
    private String depth;
    private String depthBase;
    private String depthDiffer;
    private String createDate;
    private String depthArea;
    private String count;
    private String countRate;
    private String sum;
    private String middle;
}
