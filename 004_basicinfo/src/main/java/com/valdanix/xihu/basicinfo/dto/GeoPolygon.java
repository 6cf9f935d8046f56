/*
 * Polygon geometry: wkid plus rings indexed as rings[ring][point][coordinate].
 */
package com.valdanix.xihu.basicinfo.dto;

import lombok.Data;

@Data
public class GeoPolygon {

    private Integer wkid;
    private double[][][] rings;

}
