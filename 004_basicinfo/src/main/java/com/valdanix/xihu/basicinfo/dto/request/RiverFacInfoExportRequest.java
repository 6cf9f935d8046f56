/*
 * Export filters for river facility info: export type, selected ids, fuzzy river name and
 * district.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import java.util.List;

import lombok.Data;

@Data
public class RiverFacInfoExportRequest {

    /**
     * 导出类型
     */
    private Integer type;

    /**
     * 如果是选中导出 有ids
     */
    private List<Long> ids;

    /**
     * 模糊搜索河道名称
     */
    private String riverName;
    /**
     * 区域
     */
    private Integer district;

}
