/*
 * Paging query filters (name, riverId, waterSystemId, districtId) added to the fields SearchBase
 * supplies, with Lombok-generated accessors.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;

@Data
public class StaWatGateInfoPageRequest extends SearchBase {
    private String name;

    /**
     * 所属河长制
     */
    private Long riverId;

    /**
     * 所属水系
     */
    private Integer waterSystemId;

    /**
     * 所属行政区ID
     */
    private Integer districtId;
}
