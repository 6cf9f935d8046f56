/*
 * Holds a single wkid value, nested in the point, polyline and polygon objects.
 */
package com.valdanix.xihu.asiangames.dto.geo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel(value = "空间附属信息")
@Data
public class SpatialReference {

    private Integer wkid;
}
