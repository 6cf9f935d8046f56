/*
 * Holds one month's issue tally for an administrative division, split into six levels. Lombok
 * @Data generates its getters and setters.
 */
package com.valdanix.xihu.citycerebel.api.dto;

import lombok.Data;

@Data
public class FractureSurDivisionMonthDTO {
    private Long id;
    /**
     * 统计月份(20210101)
     */
    private Long time;
    /**
     * 行政区划id
     */
    private Long divisionId;
    /**
     * 行政区划名称
     */
    private String divisionName;
    //问题总数
    private Integer riverTotal;
    //1级数量
    private Integer oneCount;
    //2级数量
    private Integer twoCount;
    //3级数量
    private Integer threeCount;
    //4级数量
    private Integer fourCount;
    //5级数量
    private Integer fiveCount;
    //6级数量
    private Integer sixCount;
}
