/*
 * Lombok data holder pairing GeoMulPointFeatureGeometryData with string-valued attributes.
 */
package com.valdanix.xihu.epms.rpc.dto.geo;

import java.util.Map;

import lombok.Data;

@Data
public class GeoMulPointFeatureData {
    private GeoMulPointFeatureGeometryData geometry;
    private Map<String, String> attributes;
}
