/*
 * Multipoint geometry holding a wkid and an array of [x, y] pairs.
 */
package com.valdanix.xihu.mwms.api.dto;

import lombok.Data;

@Data
public class GeoMulPoint {
    private Integer wkid;
    private double[][] points;
}
