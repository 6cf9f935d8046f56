/*
 * Request for a monthly rainfall report, keyed by station ids rather than codes.
 */
package com.valdanix.xihu.hms.api.dto.request;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class RainFallReportMonthlyRequestDTO {
    @NotEmpty(message = "站点id不能为空～")
    private List<Long> staIdList;
    @NotNull(message = "年份不能为空～")
    private String yearMonthDay;
}
