/*
 * Request for a daily rainfall report over a list of station codes.
 */
package com.valdanix.xihu.hms.api.dto.request;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class RainFallReportDailyRequestDTO {
    @NotEmpty(message = "站点不能为空～")
    private List<String> staCodeList;
    @NotNull(message = "年份不能为空～")
    private String yearMonthDay;
}
