/*
 * Save input for an entry under orgId, carrying both a parentId and a parentIdPath and giving its
 * location both as a point geometry and as String coordinates.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import lombok.Data;

@Data
public class OrgDepSaveRequest {

    private Long id;

    private Long orgId;

    private String code;

    private String name;

    private GeoModel<GeoSinPoint> geometry;

    private String latitude;

    private String longitude;

    private Long parentId;

    private String parentIdPath;

}
