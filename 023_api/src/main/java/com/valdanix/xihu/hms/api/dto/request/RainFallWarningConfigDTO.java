package com.valdanix.xihu.hms.api.dto.request;

import lombok.Data;

/**
 * 雨量分钟阈值配置：参数编码为 RM 前缀加分钟数
 */
@Data
public class RainFallWarningConfigDTO {

    /**
     * 分钟数
     */
    private Integer minute;

    /**
     * 阈值
     */
    private Double value;
}
