package com.valdanix.xihu.pmms.api.dto.response;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description 巡查统计
 */
@Data
public class PatrolStatisticsDTO {

    /**
     * 巡查总次数
     */
    private Integer totalCount = 0;

    /**
     * 巡查总时长（min）
     */
    private BigDecimal totalMinutes = new BigDecimal(0);

    /**
     * 巡河总里程
     */
    private BigDecimal totalMileage = new BigDecimal(0);

    /**
     * 平均巡查时长（min）
     */
    private BigDecimal avgMinutes = new BigDecimal(0);

    /**
     * 平均巡河里程
     */
    private BigDecimal avgMileage = new BigDecimal(0);

    /**
     * 巡查实体数
     */
    private Integer entityCount = 0;

    /**
     * 巡查人员数
     */
    private Integer peopleCount = 0;
}
