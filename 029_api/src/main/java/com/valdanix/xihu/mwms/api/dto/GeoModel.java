/*
 * Pairs an object id with a geometry of any type T.
 */
package com.valdanix.xihu.mwms.api.dto;

import lombok.Data;

@Data
public class GeoModel<T> {

    private Long objectId;

    private T geometry;


}
