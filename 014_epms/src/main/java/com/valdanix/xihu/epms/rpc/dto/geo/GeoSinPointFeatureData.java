/*
 * One single-point feature of a layer query: point geometry plus string attributes.
 */
package com.valdanix.xihu.epms.rpc.dto.geo;

import java.util.Map;

import lombok.Data;

@Data
public class GeoSinPointFeatureData {

    private GeoSinPointFeatureGeometryData geometry;

    private Map<String, String> attributes;

}
