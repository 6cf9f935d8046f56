/*
 * Paging query for river ecological facility records, adding river, district and facility-name
 * filters to SearchBase.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality ignores the inherited SearchBase fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class RiverEcoFacRecPageRequest extends SearchBase {

    /**
     * 河道id
     */
    private Long riverId;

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
