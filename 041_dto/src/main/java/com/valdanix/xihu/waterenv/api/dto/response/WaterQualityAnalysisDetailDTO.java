package com.valdanix.xihu.waterenv.api.dto.response;

import lombok.Data;

/**
 * 水质分析 各水质级别明细
 */
@Data
public class WaterQualityAnalysisDetailDTO {
    /**
     * 水质级别
     */
    private Long level;

    /**
     * 水质级别名称
     */
    private String levelName;

    /**
     * 数量
     */
    private Integer num;
}
