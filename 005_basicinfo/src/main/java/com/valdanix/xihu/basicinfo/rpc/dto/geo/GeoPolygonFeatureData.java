/*
 * One polygon feature of a layer query: ring geometry plus string attributes.
 */
package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class GeoPolygonFeatureData {
    private GeoPolygonFeatureGeometryData geometry;

    private Map<String, String> attributes;

}
