/*
 * Lombok data holder for one feature: a geometry of type T and an attribute map.
 */
package com.valdanix.xihu.epms.rpc.dto.geo;

import java.util.Map;

import lombok.Data;

@Data
public class GeoFeature<T> {

    private T geometry;

    private Map<String, Object> attributes;

}
