/*
 * Filters for paging pump stations by name, river id, water-system code and district code, added
 * to the fields inherited from SearchBase.
 */
package com.valdanix.xihu.basicinfo.dto.request.station;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;

@Data
public class StaPumpPageRequest extends SearchBase {
    /**
     * 泵站名称
     */
    private String pumpName;

    /**
     * 河道id
     */
    private Long riverId;

    /**
     * 所属水系
     */
    private Integer waterSystem;

    /**
     * 所属区县
     */
    private Integer district;
}
