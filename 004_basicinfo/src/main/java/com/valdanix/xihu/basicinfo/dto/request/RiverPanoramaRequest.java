/*
 * Holds panorama point filters by district, river name and point type string, added to what
 * SearchBase supplies.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;

@Data
public class RiverPanoramaRequest extends SearchBase{
    /**
     * 行政区
     */
    private Long districtId;

    /**
     * 河道名称
     */
    private String riverName;

    /**
     * 点位类型
     */
    private String type;
}
