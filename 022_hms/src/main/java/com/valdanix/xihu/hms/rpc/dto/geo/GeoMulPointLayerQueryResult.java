/*
 * Carries a layer query response whose features are multipoints, along with the names of its id
 * fields, geometry type, spatial reference map and field descriptors given as string maps.
 */
package com.valdanix.xihu.hms.rpc.dto.geo;

import io.swagger.annotations.ApiModel;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
@ApiModel(value = "地理信息")
public class GeoMulPointLayerQueryResult {
    private  String objectIdFieldName;
    private  String globalIdFieldName;
    private  String geometryType;
    private  Map<String,Object> spatialReference;
    private List<Map<String,String>> fields;
    private  List<GeoMulPointFeatureData> features;
}
