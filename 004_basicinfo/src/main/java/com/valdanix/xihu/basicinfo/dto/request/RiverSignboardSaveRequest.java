/*
 * Save input with a point geometry, several String coordinate forms, a riverId and an Integer
 * category.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import java.util.List;

import lombok.Data;

@Data
public class RiverSignboardSaveRequest {

    private String code;

    private Long objectid;

    private GeoModel<GeoSinPoint> geometry;

    /**
     * A list of Strings that is null when the body omits it.
     */
    private List<String> pics;

    private Long riverId;

    private String coordinateX;

    private String coordinateY;

    private String latitude;

    private String longitude;

    private Integer category;

    private String coordinate;

}
