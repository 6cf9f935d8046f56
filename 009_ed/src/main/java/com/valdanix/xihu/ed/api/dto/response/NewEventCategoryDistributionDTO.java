package com.valdanix.xihu.ed.api.dto.response;

import lombok.Data;

/**
 * 事件分类分布: events of one category.
 */
@Data
public class NewEventCategoryDistributionDTO {
    private Integer category;
    private String categoryName;
    private Long count;
}
