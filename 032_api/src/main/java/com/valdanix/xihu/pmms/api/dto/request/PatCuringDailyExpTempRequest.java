/*
 * Request data naming several rivers, one organisation and a start and end time, each required by
 * validation.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class PatCuringDailyExpTempRequest {

    @NotNull(message = "河道列表不能为空～")
    private List<Long> riverIds;

    @NotNull(message = "单位id")
    private Long orgId;

    @NotNull(message = "开始时间不能为空～")
    private LocalDateTime startDate;

    @NotNull(message = "结束时间不能为空～")
    private LocalDateTime endDate;
}
