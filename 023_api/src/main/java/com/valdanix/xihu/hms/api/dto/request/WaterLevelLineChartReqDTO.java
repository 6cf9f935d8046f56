package com.valdanix.xihu.hms.api.dto.request;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 水位折线图查询条件
 */
@Data
public class WaterLevelLineChartReqDTO {

    /**
     * 水位站id列表
     */
    private List<Long> waterLevelIds;

    /**
     * 开始时间
     */
    private LocalDateTime startTime;

    /**
     * 结束时间
     */
    private LocalDateTime endTime;

    /**
     * 时间粒度：1-小时 2-天
     */
    private Integer timeType;
}
