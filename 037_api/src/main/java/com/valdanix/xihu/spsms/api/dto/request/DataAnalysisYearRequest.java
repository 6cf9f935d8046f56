/*
 * Yearly analysis request for one station; validation rejects a null station id or date.
 */
package com.valdanix.xihu.spsms.api.dto.request;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class DataAnalysisYearRequest {
    @NotNull(message = "站点id不能为空")
    private Long stationId;

    @NotNull(message = "年")
    private LocalDateTime date;
}
