/*
 * Reports one organisation's patrol mileage, total and completed, with its completion rate given
 * both as text and as a number.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * No code here keeps the two rate fields in step.
 */
@Data
public class CuringInfoResponseDTO {

    /**
     * 养护组织id
     */
    private Long curingOrgId;
    /**
     * 养护组织名称
     */
    private String curingOrgName;

    /**
     * 巡检总里程
     */
    private Double patrolMileageTotal;

    /**
     * 巡检完成里程
     */
    private Double patrolMileageCompleted;

    /**
     * 完成率（文本形式）
     */
    private String ratio;

    /**
     * 完成率（数值形式）
     */
    private Double ratioValue;

}
