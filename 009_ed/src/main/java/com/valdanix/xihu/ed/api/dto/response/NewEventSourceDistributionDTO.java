package com.valdanix.xihu.ed.api.dto.response;

import lombok.Data;

/**
 * 数据来源分布: events of one source.
 */
@Data
public class NewEventSourceDistributionDTO {
    private Integer source;
    private String sourceName;
    private Long count;
}
