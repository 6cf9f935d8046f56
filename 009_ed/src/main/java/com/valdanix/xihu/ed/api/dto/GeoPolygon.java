/*
 * Polygon geometry made of rings of coordinate pairs, tagged with a spatial reference wkid; Lombok
 * generates its accessors.
 */
package com.valdanix.xihu.ed.api.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class GeoPolygon {

    @ApiModelProperty("spatialReference的wkid")
    private Integer wkid;

    private double[][][] rings;

}
