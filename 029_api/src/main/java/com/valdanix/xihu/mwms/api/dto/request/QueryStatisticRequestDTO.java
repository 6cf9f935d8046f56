package com.valdanix.xihu.mwms.api.dto.request;

import com.valdanix.xihu.mwms.api.SearchBase;

import lombok.Data;

/**
 * 查询与统计分页请求dto: warehouses with their materials.
 */
@Data
public class QueryStatisticRequestDTO extends SearchBase {
    /**
     * 仓库名称
     */
    private String name;
    /**
     * 物资名称
     */
    private String materialName;
    /**
     * 所属镇街
     */
    private Long divisionId;
}
