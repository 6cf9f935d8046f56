/*
 * Binds a multipoint layer query response: id field names, geometry type, spatial reference, field
 * descriptions and the features.
 */
package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class GeoMulPointLayerQueryResult {
    private String objectIdFieldName;

    private String globalIdFieldName;

    private String geometryType;

    private Map<String, Object> spatialReference;

    private List<Map<String, String>> fields;

    private List<GeoMulPointFeatureData> features;
}
