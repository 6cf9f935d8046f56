package com.valdanix.xihu.mwms.api.dto.request;

import com.valdanix.xihu.mwms.api.SearchBase;

import lombok.Data;

/**
 * 物资分页请求dto: paging of one warehouse's materials.
 */
@Data
public class MaterialRequestDTO extends SearchBase {
    /**
     * 仓库id (required)
     */
    private Long warehouseId;
    /**
     * 物资名称
     */
    private String name;
}
