/*
 * Binds a single-point layer query response: id field names, geometry type, spatial reference,
 * field descriptions and point features.
 */
package com.valdanix.xihu.epms.rpc.dto.geo;

import io.swagger.annotations.ApiModel;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
@ApiModel(value = "地理信息")
public class GeoSinPointLayerQueryResult {

    private String objectIdFieldName;

    private String globalIdFieldName;

    private String geometryType;

    private Map<String, Object> spatialReference;

    private List<Map<String, String>> fields;

    private List<GeoSinPointFeatureData> features;

}
