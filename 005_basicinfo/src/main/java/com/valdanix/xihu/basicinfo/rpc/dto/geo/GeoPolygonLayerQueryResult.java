/*
 * Binds a polygon layer query response: id field names, geometry type, spatial reference, field
 * descriptions and polygon features.
 */
package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class GeoPolygonLayerQueryResult {
    private String objectIdFieldName;

    private String globalIdFieldName;

    private String geometryType;

    private Map<String, Object> spatialReference;

    private List<Map<String, String>> fields;

    private List<GeoPolygonFeatureData> features;

}
