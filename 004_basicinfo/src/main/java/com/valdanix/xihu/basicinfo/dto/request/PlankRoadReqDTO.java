/*
 * Request body for a plank road record, with its river link, location text, separate X/Y
 * coordinate strings, category, usage flag, picture list and point geometry; Lombok @Data
 * generates getters, setters, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import java.util.List;

import lombok.Data;

@Data
public class PlankRoadReqDTO {
    private Long objectid;
    private Long riverId;
    private String riverName;
    private String subArea;

    private String code;
    private String location;
    private String coordinateX;
    private String coordinateY;
    private String category;

    private String remark;
    private Integer isUse;
    private List<String> pics;
    private GeoModel<GeoSinPoint> geometry;
    private String name;
}
