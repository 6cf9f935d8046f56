/*
 * Request naming required station codes, as strings, and a period string; validation checks only
 * that the period is non-null.
 */
package com.valdanix.xihu.hms.api.dto.request;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class WaterLevelReportDailyRequestDTO {
    /**
     * A null or empty code list fails validation.
     */
    @NotEmpty(message = "站点不能为空～")
    private List<String> staCodeList;
    /**
     * 格式 yyyy  yyyy-MM
     */
    @NotNull(message = "年份不能为空～")
    private String yearMonthDay;

}
