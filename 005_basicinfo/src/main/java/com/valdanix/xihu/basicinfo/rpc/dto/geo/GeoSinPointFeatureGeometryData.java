/*
 * Holds a single point's x and y, each null when absent.
 */
package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class GeoSinPointFeatureGeometryData {

    private Double x;

    private Double y;
}
