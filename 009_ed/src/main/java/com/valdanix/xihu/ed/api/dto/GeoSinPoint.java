package com.valdanix.xihu.ed.api.dto;

import lombok.Data;

/**
 * A single point: x is longitude, y is latitude, in the wkid spatial reference.
 */
@Data
public class GeoSinPoint {
    private Integer wkid;
    private Double x;
    private Double y;
}
