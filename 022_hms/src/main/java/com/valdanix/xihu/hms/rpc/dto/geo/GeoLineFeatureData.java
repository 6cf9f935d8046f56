/*
 * Holds one line feature: its path geometry and string-valued attributes.
 */
package com.valdanix.xihu.hms.rpc.dto.geo;

import java.util.Map;

import lombok.Data;

@Data
public class GeoLineFeatureData {
    private  GeoLineFeatureGeometryData geometry;
    private Map<String,String> attributes;
}
