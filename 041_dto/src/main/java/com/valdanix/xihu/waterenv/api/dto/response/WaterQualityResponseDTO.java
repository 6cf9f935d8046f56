package com.valdanix.xihu.waterenv.api.dto.response;

import lombok.Data;

/**
 * 站点水质响应DTO
 */
@Data
public class WaterQualityResponseDTO {
    
    /**
     * 主键id
     */
    private Long id;
    
    /**
     * 所属河流名称
     */
    private String riverName;
    
    /**
     * 水位
     */
    private Long waterLevel;

    /**
     * 站点名称
     */
    private String siteName;
    
    /**
     * 站点编码
     */
    private String siteCode;
    
    /**
     * 水质污染等级
     */
    private Integer waterQualityLevel;
    /**
     * 水质污染等级名称
     */
    private String waterQualityLevelName;
}
