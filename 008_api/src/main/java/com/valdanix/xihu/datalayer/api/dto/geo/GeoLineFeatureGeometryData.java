/*
 * Holds line geometry as a three-level string array of paths, points and coordinates.
 */
package com.valdanix.xihu.datalayer.api.dto.geo;

import lombok.Data;

@Data
public class GeoLineFeatureGeometryData {

    private String[][][] paths;
}
