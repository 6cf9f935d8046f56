/*
 * Same fields as ElectricFenceDTO plus a polygon geometry wrapped in GeoModel, so a caller
 * receiving this type also gets the fence shape.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;

import lombok.Data;

@Data
public class ElectricFenceResponseDTO {

    private String code;

    private String name;

    private Long id;

    private GeoModel<GeoPolygon> geometryPolygon;

    private Integer orderIndex;

    private Double radio;

    private Long realPersonNum;

    private String scenicId;

}
