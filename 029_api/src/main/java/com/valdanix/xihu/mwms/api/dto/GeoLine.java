/*
 * Line geometry: a wkid plus paths, each path an array of [x, y] points.
 */
package com.valdanix.xihu.mwms.api.dto;

import lombok.Data;

@Data
public class GeoLine {
    private Integer wkid;

    // [[[x1,y1],[x2,y2],...] ,[[x3,y3],[x4,y4],...] ,...]
    private double[][][] paths;

}
