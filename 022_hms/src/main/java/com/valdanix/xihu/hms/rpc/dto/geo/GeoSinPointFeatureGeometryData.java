/*
 * A point's coordinates as primitives, so unset values read 0.
 */
package com.valdanix.xihu.hms.rpc.dto.geo;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class GeoSinPointFeatureGeometryData {

    private double x;

    private double y;
}
