/*
 * Extends SearchBase with river id, river name and district filter fields.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Generated equals and hashCode compare only these three fields, not inherited ones.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class RiverFacInfoPageRequest extends SearchBase {
    /**
     * 河道id
     */
    private Long riverId;

    /**
     * 河道名称
     */
    private String riverName;

    /**
     * 区域
     */
    private Integer district;
}
