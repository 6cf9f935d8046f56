/*
 * Carries one division's monthly patrol statistics as a plain bean for responses: completion rate,
 * task counts, mileage, duration and problem counts.
 */
package com.valdanix.xihu.citycerebel.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class PatInfoMonthDTO {
    private Long id;
    /**
     * 行政区划id
     */
    private Long divisionId;
    /**
     * 行政区划名称
     */
    private String divisionName;
    //统计时间
    private LocalDateTime stcTime;
    //巡河完成率
    private Double eventComRate;
    //巡河问题数量
    private Long eventTotal;
    //巡河任务数
    private Long patMission;
    //巡河完成任务数
    private Long patComMission;
    //巡河里程
    private Double patMile;
    //巡河时长
    private Double patTime;
    //巡河问题数
    private Long patProblems;
}
