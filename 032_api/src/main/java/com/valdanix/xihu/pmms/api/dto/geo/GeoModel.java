/*
 * Pairs a unique Long object id with one geometry of type T.
 */
package com.valdanix.xihu.pmms.api.dto.geo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 几何格式类
 */

@Data
@NoArgsConstructor
public class GeoModel<T> {

    //对象id，唯一 key
    private Long objectId;

    /**
     * T is unbounded, so any geometry class can be carried here.
     */
    private T geometry;

}
