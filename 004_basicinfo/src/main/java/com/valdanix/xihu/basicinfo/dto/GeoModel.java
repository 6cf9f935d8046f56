/*
 * Pairs a Long objectId with a geometry of any type T.
 */
package com.valdanix.xihu.basicinfo.dto;

import lombok.Data;

@Data
public class GeoModel<T> {

    private Long objectId;
    private T geometry;

}
