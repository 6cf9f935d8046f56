package com.valdanix.xihu.ed.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 事件分布统计DTO
 */
@Data
public class NewEventDistributionDTO {
    
    /**
     * 事件分类分布
     */
    private List<NewEventCategoryDistributionDTO> categoryDistributions;
    
    /**
     * 数据来源分布
     */
    private List<NewEventSourceDistributionDTO> sourceDistributions;
}
