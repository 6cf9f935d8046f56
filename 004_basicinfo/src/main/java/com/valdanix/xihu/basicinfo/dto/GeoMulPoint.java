/*
 * Multipoint geometry: wkid plus points indexed as points[point][coordinate].
 */
package com.valdanix.xihu.basicinfo.dto;

import lombok.Data;

@Data
public class GeoMulPoint {

    private Integer wkid;
    private double[][] points;

}
