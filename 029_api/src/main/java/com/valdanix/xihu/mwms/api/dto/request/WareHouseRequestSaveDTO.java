/*
 * Carries the fields of a warehouse save request, including its division and its location as a
 * geometry built from a single point.
 */
package com.valdanix.xihu.mwms.api.dto.request;

import com.valdanix.xihu.mwms.api.dto.GeoModel;
import com.valdanix.xihu.mwms.api.dto.GeoSinPoint;

import lombok.Data;

/**
 * 仓库保存请求dto
 *
 */
@Data
public class WareHouseRequestSaveDTO {
    private Long objectid;
    private String name;
    private String address;
    private String type;
    private String personInCharge;
    private String contact;
    private Long capacity;
    private Long divisionId;
    private GeoModel<GeoSinPoint> geometry;
}
