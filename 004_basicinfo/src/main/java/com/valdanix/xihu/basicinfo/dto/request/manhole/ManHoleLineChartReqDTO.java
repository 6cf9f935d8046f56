/*
 * Chart query over a list of manhole ids within a startTime to endTime window, with an Integer
 * timeType.
 */
package com.valdanix.xihu.basicinfo.dto.request.manhole;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class ManHoleLineChartReqDTO {

    private List<Long> manHoleIds;

    private LocalDateTime startTime;

    private LocalDateTime endTime;

    private Integer timeType;

}
