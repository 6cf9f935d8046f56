package com.valdanix.xihu.waterenv.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * Description: 水质预警配置表
 * </p>
 */
@Data
public class WaterQualityWarningConfigDTO extends WaterQualityWarningBaseDTO{

    /**
     * 预警配置项
     */
    private List<WaterQualityWarningConfigParamDTO> configs;

    /**
     * 查看该预警站点的人
     */
    private String staffIds;

    /**
     * 预警等级
     */
    private Integer warningMsgLevel;
}
