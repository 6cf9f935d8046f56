/*
 * Holds a polygon as rings of coordinate pairs plus its spatial reference.
 */
package com.valdanix.xihu.asiangames.dto.geo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel(value = "多边形")
public class PolygonSpatial {

    private double[][][] rings;

    private SpatialReference spatialReference;
}
