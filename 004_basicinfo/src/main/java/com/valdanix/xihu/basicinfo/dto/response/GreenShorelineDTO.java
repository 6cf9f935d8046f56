/*
 * Response carrier for one green line record tied to a river, with Lombok @Data generating its
 * accessors, equals, hashCode and toString. It pairs a line geometry with its endpoint coordinates
 * and an image list.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;

import java.util.List;

import lombok.Data;

/**
 * @description: 绿线DTO
 **/
@Data
public class GreenShorelineDTO {

    private Long objectid;

    private Long riverId;

    private String name;

    private Double length;

    private Double area;

    private Integer picCount;

    private List<String> imgList;

    private GeoModel<GeoLine> geometryLine;

    private String code;

    private String location;

    private String remark;

    private Integer isUse;

    private String isUseName;


    /**
     * Each endpoint is stored as strings in two forms, planar X/Y and longitude/latitude.
     */
    private String startCoordinateX;
    private String startCoordinateY;
    private String startLongitude;
    private String startLatitude;
    private String endCoordinateX;
    private String endCoordinateY;
    private String endLongitude;
    private String endLatitude;

}
