package com.valdanix.xihu.pmms.api.dto.geo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 多点
 */
@Data
@NoArgsConstructor
public class GeoMulPoint {

    // 坐标系
    private Integer wkid;

    // [[x1,y1,z1],[x2,y2,z2],[x3,y3,z3]] z可不要
    private double[][] points;

}
