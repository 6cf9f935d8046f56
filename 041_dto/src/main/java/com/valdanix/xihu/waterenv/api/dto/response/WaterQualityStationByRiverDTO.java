package com.valdanix.xihu.waterenv.api.dto.response;

import lombok.Data;

/**
 * 按河流查询水质检测站信息响应DTO
 */
@Data
public class WaterQualityStationByRiverDTO {
    
    /**
     * 检测站ID
     */
    private Long objectid;
    
    /**
     * 所属河流ID
     */
    private Long belongRiverId;
    
    /**
     * 检测站名称
     */
    private String siteName;
    
    /**
     * 检测站编码
     */
    private String siteCode;
}
