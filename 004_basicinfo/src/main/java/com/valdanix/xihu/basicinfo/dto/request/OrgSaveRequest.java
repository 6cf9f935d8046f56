/*
 * Save input with a point geometry alongside String latitude and longitude, plus orderField,
 * thirdId and an Integer type, all of which may be null.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import lombok.Data;

@Data
public class OrgSaveRequest {

    private String name;

    private Long id;

    private GeoModel<GeoSinPoint> geometry;

    private String contractPhone;

    private String latitude;

    private String legalPerson;

    private String longitude;

    private Long orderField;

    private String thirdId;

    private Integer type;

}
