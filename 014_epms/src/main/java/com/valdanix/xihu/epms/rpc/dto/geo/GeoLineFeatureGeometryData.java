/*
 * Lombok data holder keeping line geometry as a three-level array of strings.
 */
package com.valdanix.xihu.epms.rpc.dto.geo;

import lombok.Data;

@Data
public class GeoLineFeatureGeometryData {
    private String[][][] paths;
}
