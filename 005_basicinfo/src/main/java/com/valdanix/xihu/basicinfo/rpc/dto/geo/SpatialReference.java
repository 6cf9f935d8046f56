/*
 * Coordinate system given only by its wkid number.
 */
package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import lombok.Data;

/**
 * 空间参照系统
 *
 */
@Data
public class SpatialReference {

    private Integer wkid;
}
