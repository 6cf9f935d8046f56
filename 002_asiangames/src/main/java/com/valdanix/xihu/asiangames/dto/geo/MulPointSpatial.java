/*
 * Holds several points, each a two-number pair, with one shared spatial reference.
 */
package com.valdanix.xihu.asiangames.dto.geo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel(value = "多点")
@Data
public class MulPointSpatial {
    //点数组 [ [116,22],[112,23]...]
    private double[][] points;

    private SpatialReference spatialReference;
}
