/*
 * Request body pairing required station ids with a required year, with Lombok @Data generating the
 * accessors.
 */
package com.valdanix.xihu.hms.api.dto.request;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class StaYearReportStatisticRequest {

    @NotEmpty(message = "站点不能为空～")
    private List<Long> staIdList;
    /**
     * 年份
     */
    @NotNull(message = "年份不能为空～")
    private Integer year;
}
