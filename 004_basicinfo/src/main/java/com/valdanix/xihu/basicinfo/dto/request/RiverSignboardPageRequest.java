/*
 * Holds warning signboard page filters by river number, name and district, plus the signboard's
 * name and code.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;

/**
 * The generated equality ignores fields inherited from SearchBase.
 */
@Data
public class RiverSignboardPageRequest extends SearchBase {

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
    /**
     * 河道警示牌名称
     */
    private String signboardName;
    /**
     * 河道警示牌编码
     */
    private String signboardCode;
}
