/*
 * Holds line geometry as a three-level array of string values.
 */
package com.valdanix.xihu.hms.rpc.dto.geo;

import lombok.Data;

@Data
public class GeoLineFeatureGeometryData {
    private String[][][] paths;
}
