/*
 * Search filters for water quality warnings by river, site name, site code and district, extending
 * SearchBase.
 */
package com.valdanix.xihu.waterenv.api.dto.request;

import com.valdanix.xihu.waterenv.api.dto.SearchBase;

import lombok.Data;

/**
 * Because callSuper is unset, the generated equals and hashCode compare only these four fields and
 * ignore inherited ones.
 */
@Data
public class WaterQualityWarningReqDTO extends SearchBase
{
    /**
     * 所属河道
     */
    private String belongRiverIdName;

    /**
     * 站点名称
     */
    private String siteName;

    /**
     * 站点编码
     */
    private String siteCode;

    /**
     * 行政区域id
     */
    private Long districtId;
}
