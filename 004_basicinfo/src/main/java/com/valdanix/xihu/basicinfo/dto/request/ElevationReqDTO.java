/*
 * Carries an orderNumber and objectid with a GeoSinPoint geometry, plus longitude and latitude as
 * separate Strings.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import lombok.Data;

@Data
public class ElevationReqDTO {

    private String orderNumber;

    private Long objectid;

    private GeoModel<GeoSinPoint> geometry;

    private String longitude;

    private String latitude;

}
