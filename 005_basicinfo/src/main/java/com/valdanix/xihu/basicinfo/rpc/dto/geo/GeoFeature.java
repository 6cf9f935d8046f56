/*
 * Feature whose geometry type is left to T, with free-form attributes.
 */
package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import java.util.Map;

import lombok.Data;

@Data
public class GeoFeature<T> {

    private T geometry;
    private Map<String, Object> attributes;

}
