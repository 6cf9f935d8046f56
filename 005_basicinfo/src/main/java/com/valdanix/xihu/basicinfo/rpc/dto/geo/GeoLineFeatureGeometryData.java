/*
 * Line geometry: paths, each a list of [x, y] coordinate pairs held as strings.
 */
package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import lombok.Data;

@Data
public class GeoLineFeatureGeometryData {

    private String[][][] paths;
}
