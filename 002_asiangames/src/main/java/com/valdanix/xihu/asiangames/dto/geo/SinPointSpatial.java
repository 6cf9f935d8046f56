/*
 * Holds one point as nullable x and y plus its spatial reference.
 */
package com.valdanix.xihu.asiangames.dto.geo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel("单点")
@Data
public class SinPointSpatial {

    private Double x;

    private Double y;

    private SpatialReference spatialReference;


}
