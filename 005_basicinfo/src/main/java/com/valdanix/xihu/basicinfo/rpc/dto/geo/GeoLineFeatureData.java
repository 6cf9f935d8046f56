/*
 * One line feature of a layer query: path geometry plus string attributes.
 */
package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import java.util.Map;

import lombok.Data;

@Data
public class GeoLineFeatureData {
    private GeoLineFeatureGeometryData geometry;

    private Map<String, String> attributes;
}
