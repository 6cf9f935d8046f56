/*
 * Polyline for spatial conversion: numeric paths plus a typed coordinate system.
 */
package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import lombok.Data;

/**
 * 多线
 *
 */
@Data
public class PolylineSpatial {

    /**
     * MapServer对多线数据的格式化是 [ [[x1,y1],[x2,y2],... ] ]
     */
    private double[][][] paths;

    private SpatialReference spatialReference;
}
