package com.valdanix.xihu.mwms.api.dto;

import lombok.Data;

@Data
public class GeoSinPoint {
    /**
     * Spatial reference id of the point; null until set.
     */
    private Integer wkid;

    private Double x;

    private Double y;
}
