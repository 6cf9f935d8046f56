/*
 * Polygon geometry: rings, each a list of [x, y] pairs held as strings.
 */
package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class GeoPolygonFeatureGeometryData {

    private String[][][] rings;

}
