/*
 * Request naming required station ids and a period string; validation enforces only that the
 * period is non-null, not its format.
 */
package com.valdanix.xihu.hms.api.dto.request;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class WaterLevelMonthYearRequestDTO {

    /**
     * A null or empty list fails validation.
     */
    @NotEmpty(message = "站点不能为空～")
    private List<Long> staIdList;
    /**
     * 格式 yyyy  yyyy-MM
     */
    @NotNull(message = "年份不能为空～")
    private String yearMonthDay;

}
