/*
 * Request data pairing a river or lake ID with a single point geometry.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.dto.geo.GeoModel;
import com.valdanix.xihu.pmms.api.dto.geo.GeoSinPoint;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString.
 */
@Data
public class GeoPointReqDTO {

    /**
     * 河湖ID
     */
    private Long riverId;

    /**
     * geometry格式：{"type":"Point","coordinates":[120.114183,30.227528]}
     */
    private GeoModel<GeoSinPoint> geometry;
}
