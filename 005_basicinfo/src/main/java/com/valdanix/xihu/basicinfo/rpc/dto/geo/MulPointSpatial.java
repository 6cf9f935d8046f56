package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import lombok.Data;

/**
 * 空间数据转换用实体
 *
 */
@Data
public class MulPointSpatial {

    /**
     * MapServer对多点数据的格式化是 [[x1,y1],[x2,y2],...]
     */
    private double[][] points;

    /**
     * 坐标系
     */
    private SpatialReference spatialReference;
}
