/*
 * Holds the fields shared by site-level warning data: river category, owning river, site name and
 * code, and district, each id or code paired with its display name.
 */
package com.valdanix.xihu.waterenv.api.dto.response;

import lombok.Data;

@Data
public class WaterQualityWarningBaseDTO {
    /**
     * A wrapper Long, so it stays null until set.
     */
    private Long id;
    /**
     * 河道分类（1太湖2总氮0其他）
     */
    private Integer area;

    /**
     * 河道分类 Name
     */
    private String areaName;

    /**
     * 所属河流ID
     */

    private Long belongRiverId;

    /**
     * 所属河流対应名称
     */
    private String belongRiverName;

    /**
     * 站点
     */
    private String siteName;

    /**
     * 站点编码
     */
    private String siteCode;

    /**
     * 关联区域ID
     */
    private Long districtId;

    /**
     * 关联区域名称
     */
    private String districtName;
}
