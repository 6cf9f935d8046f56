/*
 * Holds river greening page filters by river number, name and district, added to the fields
 * inherited from SearchBase.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;

@Data
public class RiverGreeningPageRequest extends SearchBase {

    /**
     * 河道编号
     */
    private Long riverId;
    /**
     * 河道名称
     */
    private String riverName;
    /**
     * 行政区划
     */
    private Integer district;
}
