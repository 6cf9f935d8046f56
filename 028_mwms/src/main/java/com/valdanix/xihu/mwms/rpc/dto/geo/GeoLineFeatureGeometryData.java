/*
 * Line geometry as paths of [x, y] points kept as strings.
 */
package com.valdanix.xihu.mwms.rpc.dto.geo;

import lombok.Data;

@Data
public class GeoLineFeatureGeometryData {

    private String[][][] paths;
}
