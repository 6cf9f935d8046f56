/*
 * Holds one SteelEasyBridge record's fields, including project and river references, pier data and
 * a geometry; Lombok @Data generates getters, setters, equals, hashCode and toString.
 */
package com.valdanix.xihu.epms.api.dto.request.steeleasybridge;

import com.valdanix.xihu.epms.api.dto.GeoModel;
import com.valdanix.xihu.epms.api.dto.GeoSinPoint;

import lombok.Data;

@Data
public class SteelEasyBridgeDTO {

    private Long objectid;

    private Long projectId;

    private String projectName;

    private String name;

    private Integer pierCount;

    private String pireSize;

    private Integer status;

    private Integer isShow;

    private String address;

    /**
     * Coordinates are kept here as one String, apart from geometry.
     */
    private String lonLat;

    private Long riverId;

    private String riverName;

    private GeoModel<GeoSinPoint> geometry;

}
