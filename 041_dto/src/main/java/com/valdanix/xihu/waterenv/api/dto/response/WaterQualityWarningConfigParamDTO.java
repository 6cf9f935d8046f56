package com.valdanix.xihu.waterenv.api.dto.response;

import lombok.Data;

/**
 * 水质预警配置项
 */
@Data
public class WaterQualityWarningConfigParamDTO {
    /**
     * 参数编码 WqWarningParamCodeEnum
     */
    private String paramCode;

    /**
     * 上限
     */
    private Double upperValue;

    /**
     * 下限
     */
    private Double lowerValue;
}
