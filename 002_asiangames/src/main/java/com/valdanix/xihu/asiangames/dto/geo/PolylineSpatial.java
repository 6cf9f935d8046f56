/*
 * Holds a polyline as paths of coordinate pairs plus its spatial reference.
 */
package com.valdanix.xihu.asiangames.dto.geo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel(value = "折线空间信息")
public class PolylineSpatial {

    private double[][][] paths;

    private SpatialReference spatialReference;
}
