/*
 * Pairs an administrative division's id and name with its count of measuring points.
 */
package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

@Data
public class DivisionHydrologDTO {

    /**
     * 区划id
     */
    private Long divisionId;

    /**
     * 区划名称
     */
    private String divisionName;

    /**
     * 测点个数
     */
    private Integer num;
}
