/*
 * Request comparing one station's statistics across several times, for a monitor type and time
 * type.
 */
package com.valdanix.xihu.hms.api.dto.request;

import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class SingleStationStatisticRequestDTO {
    @NotNull(message = "站点不能为空～")
    private Long staId;
    @NotNull(message = "站点类型不能为空～")
    private String monitorType;
    @NotNull(message = "站点类型不能为空～")
    private Integer timeType;
    @NotNull(message = "对比时间不能为空～")
    private List<String> times;
}
