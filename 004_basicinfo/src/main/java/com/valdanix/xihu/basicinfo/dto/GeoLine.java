/*
 * Polyline geometry holding an integer wkid and nested path coordinates.
 */
package com.valdanix.xihu.basicinfo.dto;

import lombok.Data;

@Data
public class GeoLine {

    private Integer wkid;
    /**
     * Indexed as paths[path][point][coordinate].
     */
    private double[][][] paths;

}
