/*
 * Save-or-modify input for a town, pairing its descriptive fields with an optional polygon
 * geometry.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;

import lombok.Data;

@Data
public class DivisionTownSaveAndModifyDTO {

    private String townName;

    /**
     * Boxed, so a body without objectid leaves it null, unlike a zero.
     */
    private Long objectid;

    private Integer areaId;

    private Double measureArea;

    private Double population;

    private String officePic;

    private String officeLocation;

    private String principal;

    private String telephone;

    private String description;

    private String color;

    /**
     * Polygon geometry wrapped in GeoModel, where the other save requests here carry point
     * geometries.
     */
    private GeoModel<GeoPolygon> geometryPolygon;

}
