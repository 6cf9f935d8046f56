/*
 * Request comparing several stations at one point in time, for a monitor type and time type; every
 * field is required.
 */
package com.valdanix.xihu.hms.api.dto.request;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class StaConstrastStatisticRequest {
    @NotEmpty(message = "站点不能为空～")
    private List<Long> staIdList;
    @NotNull(message = "站点类型不能为空～")
    private String monitorType;
    @NotNull(message = "站点类型不能为空～")
    private Integer timeType;
    @NotNull(message = "对比时间不能为空～")
    private LocalDateTime time;
}
