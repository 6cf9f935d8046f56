/*
 * Binds a line layer query response: key field names, geometry type, spatial reference, field
 * descriptions and the line features.
 */
package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 路线查询结果
 */
@Data
public class GeoLineLayerQueryResult {

    private String objectIdFieldName;

    private String globalIdFieldName;

    private String geometryType;

    private Map<String,Object> spatialReference;

    private List<Map<String, String>> fields;

    private List<GeoLineFeatureData> features;
}
