/*
 * Polygon for spatial conversion: numeric rings plus a typed coordinate system.
 */
package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import lombok.Data;

/**
 * 面
 *
 */
@Data
public class PolygonSpatial {

    /**
     * MapServer对面数据的格式化是 [ [[x1,y1],[x2,y2],... ] ]
     */
    private double[][][] rings;

    private SpatialReference spatialReference;
}
