/*
 * Request for a monthly analysis of one station; bean validation rejects it when either field is
 * null.
 */
package com.valdanix.xihu.spsms.api.dto.request;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class DataAnalysisMonthRequest {
    @NotNull(message = "站点id不能为空")
    private Long stationId;

    @NotNull(message = "月")
    private LocalDateTime date;
}
