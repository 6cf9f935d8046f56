/*
 * One point feature of a layer query result: geometry plus string-valued attributes.
 */
package com.valdanix.xihu.hms.rpc.dto.geo;

import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class GeoSinPointFeatureData {

    private GeoSinPointFeatureGeometryData geometry;

    private Map<String, String> attributes;
}
