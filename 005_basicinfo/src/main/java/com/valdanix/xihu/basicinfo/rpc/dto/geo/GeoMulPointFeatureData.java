/*
 * One multipoint feature of a layer query: point geometry plus string attributes.
 */
package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import java.util.Map;

import lombok.Data;

@Data
public class GeoMulPointFeatureData {
    private GeoMulPointFeatureGeometryData geometry;

    private Map<String, String> attributes;
}
