/*
 * Export filters for river ecological facility records: an export type, ids for selected export,
 * and river-name, district and facility-name filters.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import java.util.List;

import lombok.Data;

@Data
public class RiverEcoFacRecExportRequest {


    /**
     * 导出类型
     */
    private Integer type;

    /**
     * 如果是选中导出 有ids
     */
    private List<Long> ids;

    /**
     * 模糊搜索
     */
    private String riverName;
    /**
     * 区域
     */
    private Integer district;

    /**
     * 设施名称
     */
    private String facName;
}
