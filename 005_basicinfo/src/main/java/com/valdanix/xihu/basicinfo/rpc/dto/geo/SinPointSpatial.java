/*
 * Single point for spatial conversion: x, y and its coordinate system.
 */
package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import lombok.Data;

/**
 * 空间数据转换用实体
 *
 */
@Data
public class SinPointSpatial {

    private Double x;

    private Double y;

    private SpatialReference spatialReference;
}
