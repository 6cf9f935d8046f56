package com.valdanix.xihu.waterenv.api.dto.request;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 水质分析报告表查询参数
 */
@Data
public class WaterQualityAnalysisReportQuery {
    /**
     * id
     */
    private Long id;

    /**
     * 站点id
     */
    private Long stationId;

    /**
     * 河道id
     */
    private Long riverId;

    /**
     * 断面id
     */
    private Long fractureSurfaceId;

    /**
     * 分析时间start
     */
    private LocalDateTime analysisTimeStart;

    /**
     * 分析时间end
     */
    private LocalDateTime analysisTimeEnd;

    /**
     * 比较结果
     */
    private Boolean compareResult;
}
