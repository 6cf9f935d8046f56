/*
 * Request for a drainage analysis of one station between a start time and an end time; bean
 * validation rejects it when any of the three fields is null.
 */
package com.valdanix.xihu.spsms.api.dto.request;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class DrainageAnalysisRequest {
    /**
     * 站点id
     */
    @NotNull(message = "站点id不能为空")
    private Long stationId;

    /**
     * 开始时间
     */
    @NotNull(message = "开始时间不能为空")
    private LocalDateTime startDate;

    /**
     * 结束时间
     */
    @NotNull(message = "结束时间不能为空")
    private LocalDateTime endDate;

}
