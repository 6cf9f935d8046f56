/*
 * Lombok bean, with a no-arg constructor, for a point-layer query response whose features are
 * GeoSinPointFeatureData items.
 */
package com.valdanix.xihu.hms.rpc.dto.geo;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class GeoSinPointLayerQueryResult {
    private String objectIdFieldName;

    private String globalIdFieldName;

    private String geometryType;

    /**
     * Kept as an untyped map, not a SpatialReference.
     */
    private Map<String, Object> spatialReference;

    private List<Map<String, String>> fields;

    private List<GeoSinPointFeatureData> features;

}
